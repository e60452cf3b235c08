/*
 * A base presenter that holds its view and a CompositeDisposable for subscriptions, registers
 * itself with the view when constructed, and on destroy drops the view and disposes the collected
 * subscriptions.
 */
package com.renletix.healthcheckup.mvp;

import android.os.Bundle;

import io.reactivex.disposables.CompositeDisposable;

public abstract class ClmPresenter<V extends IClmView> implements IClmPresenter {

    protected V                 mView;
    protected CompositeDisposable   mCompositeDisposable;

    public ClmPresenter( V view ) {
        this.mView = view;
        mCompositeDisposable = new CompositeDisposable();
        // Registering here satisfies the check in ClmFragment.onCreateView, so the presenter must
        // be constructed before the fragment's view is created.
        mView.setPresenter(this);
    }

    @Override
    public void start( Bundle savedInstanceState ) {
    }

    @Override
    public void destroy() {
        // After destroy mView is null, so callbacks that arrive later must not use it.
        mView = null;
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }

    @Override
    public void onSaveInstanceState( Bundle outState ) {

    }
}
