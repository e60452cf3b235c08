/*
 * Presenter for the message tab container; it only passes its view to ClmPresenter and adds no
 * behavior.
 */
package com.renletix.healthcheckup.tutor.me.message;

import com.renletix.healthcheckup.mvp.ClmPresenter;

public class TMessagePresenter extends ClmPresenter<TMessageContract.View> implements TMessageContract.Presenter {

    public TMessagePresenter(TMessageContract.View view) {
        super(view);
    }
}
