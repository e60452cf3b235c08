/*
 * Adapts an RxJava Observer of ResponseBean to the IResponseSubscriber callbacks. Subscribe, next
 * and complete pass straight through. Errors are first turned into an ApiException, and only its
 * message reaches doOnError. Subclasses supply the four do-methods.
 */
package com.renletix.healthcheckup.http;

import com.allen.library.exception.ApiException;
import com.renletix.healthcheckup.bean.ResponseBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseResponseObserver<T> implements Observer<ResponseBean<T>>, IResponseSubscriber<T> {



    @Override
    public void onSubscribe(Disposable d) {
        doOnSubscribe(d);
    }

    @Override
    public void onNext(ResponseBean<T> response) {
        doOnNext(response);
    }

    @Override
    public void onError(Throwable e) {
        // handleException maps any Throwable to an ApiException, so subclasses never see the
        // original exception type.
        ApiException apiException=ApiException.handleException(e);
        setError(apiException.getMessage());
    }

    @Override
    public void onComplete() {
        doOnCompleted();
    }

    private void setError(String errorMsg) {
        doOnError(errorMsg);
    }

    /**
     * The base returns false; subclasses override this to return true.
     */
    protected boolean isHideToast() {
        return false;
    }

}
