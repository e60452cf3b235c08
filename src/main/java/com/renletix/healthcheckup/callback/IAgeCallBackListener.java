package com.renletix.healthcheckup.callback;

/**
 * Value picked in a picker dialog, as two texts.
 */
public interface IAgeCallBackListener {
    void ageSelect(String s, String s1);
}
