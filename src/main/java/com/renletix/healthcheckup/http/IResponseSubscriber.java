/*
 * Defines the callbacks BaseResponseObserver forwards RxJava events to, with each error reduced to
 * a message string.
 */
package com.renletix.healthcheckup.http;

import com.renletix.healthcheckup.bean.ResponseBean;

import io.reactivex.disposables.Disposable;

public interface IResponseSubscriber<T> {

    void doOnSubscribe(Disposable d);

    void doOnNext(ResponseBean<T> responseData);

    void doOnCompleted();

    void doOnError(String errorMsg);
}
