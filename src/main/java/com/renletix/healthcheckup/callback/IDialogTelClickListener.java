package com.renletix.healthcheckup.callback;

/**
 * ok receives the phone number that the dialog showed.
 */
public interface IDialogTelClickListener {
    void ok(String phone);

    void cancel();
}
