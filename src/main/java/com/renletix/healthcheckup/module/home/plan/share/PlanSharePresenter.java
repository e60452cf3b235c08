/*
 * Presenter for the share screen. It adds no behavior and only passes the view to ClmPresenter.
 */
package com.renletix.healthcheckup.module.home.plan.share;

import com.renletix.healthcheckup.mvp.ClmPresenter;

public class PlanSharePresenter extends ClmPresenter<PlanShareContract.View> implements PlanShareContract.Presenter {

    public PlanSharePresenter(PlanShareContract.View view) {
        super(view);
    }
}
