/*
 * Presenter for the tutor profile screen; it passes the view to ClmPresenter and adds no behaviour
 * of its own.
 */
package com.renletix.healthcheckup.module.tutor.detail;

import com.renletix.healthcheckup.mvp.ClmPresenter;

public class TutorProfilePresenter extends ClmPresenter<TutorProfileContract.View> implements TutorProfileContract.Presenter {

    public TutorProfilePresenter(TutorProfileContract.View view) {
        super(view);
    }
}
