/*
 * Declares the view and presenter roles for the share screen. The view adds loading hooks, and the
 * presenter adds nothing beyond IClmPresenter.
 */
package com.renletix.healthcheckup.module.home.plan.share;

import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface PlanShareContract {

    interface View extends IClmView<PlanShareContract.Presenter> {

        void showLoading();

        void hideLoading();
    }

    interface Presenter extends IClmPresenter {
    }
}
