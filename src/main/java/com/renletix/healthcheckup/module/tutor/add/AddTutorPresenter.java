/*
 * Presenter for the add-tutor screen. It only passes its view to ClmPresenter and makes no
 * requests.
 */
package com.renletix.healthcheckup.module.tutor.add;

import com.renletix.healthcheckup.mvp.ClmPresenter;

/**
 * 邀请导师
 */
public class AddTutorPresenter extends ClmPresenter<AddTutorContract.View> implements AddTutorContract.Presenter {

    public AddTutorPresenter(AddTutorContract.View tView) {
        super(tView);
    }
}
