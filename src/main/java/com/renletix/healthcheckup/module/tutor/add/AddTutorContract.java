/*
 * Pairs the add-tutor view, which shows loading and failures, with a presenter that adds nothing
 * to IClmPresenter.
 */
package com.renletix.healthcheckup.module.tutor.add;

import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface AddTutorContract {

    interface View extends IClmView<Presenter> {
        void showLoading(int resId);

        void hideLoading();

        void showFail(String msg);
    }

    interface Presenter extends IClmPresenter {
    }

}
