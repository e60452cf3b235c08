/*
 * Pairs the step screen's presenter and view types. The presenter adds nothing to the base, and
 * the view adds calls to show and hide loading.
 */
package com.renletix.healthcheckup.module.home.sport;

import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface SportStepContract {

    interface Presenter extends IClmPresenter {
    }

    interface View extends IClmView<Presenter> {
        void showLoading(int msgResId);

        void hideLoading();
    }

}
