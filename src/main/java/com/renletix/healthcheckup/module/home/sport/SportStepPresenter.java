/*
 * Presenter for the step screen. It adds no behaviour and only passes the view to ClmPresenter's
 * constructor.
 */
package com.renletix.healthcheckup.module.home.sport;

import com.renletix.healthcheckup.mvp.ClmPresenter;

public class SportStepPresenter extends ClmPresenter<SportStepContract.View> implements SportStepContract.Presenter{
    public SportStepPresenter(SportStepContract.View view) {
        super(view);
    }

}
