package com.renletix.healthcheckup.callback;

/**
 * Like ICallBackListener, but success also carries the server's message.
 */
public interface INewCallBackListener<T> {
    void onSuccess(int code, String msg, T t);

    void onFail(int code, String msg);
}
