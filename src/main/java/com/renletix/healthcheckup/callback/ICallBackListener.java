package com.renletix.healthcheckup.callback;

/**
 * Answer of a request: the envelope's businessCode with the parsed model, or a code and message.
 */
public interface ICallBackListener<T> {
    void onSuccess(int code, T t);

    void onFail(int code, String msg);
}
