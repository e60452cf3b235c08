/*
 * Pairs the detail screen's presenter and view types. The presenter adds nothing, and the view
 * adds calls to show and hide loading.
 */
package com.renletix.healthcheckup.module.home.sport.detail;

import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface StepDetailContract {

    interface Presenter extends IClmPresenter {
    }

    interface View extends IClmView<Presenter> {
        void showLoading(int msgResId);

        void hideLoading();
    }

}
