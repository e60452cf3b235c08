package com.renletix.healthcheckup.wxapi;

/**
 * Result of a WeChat share, delivered on the main thread.
 */
public interface OnResponseListener {
    void onSuccess();

    void onFail(String msg);

    void onCancel();
}
