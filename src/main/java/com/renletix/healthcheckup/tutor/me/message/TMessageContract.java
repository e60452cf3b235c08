/*
 * Gives the message tab container view its loading hooks; its presenter adds no methods to
 * IClmPresenter.
 */
package com.renletix.healthcheckup.tutor.me.message;

import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TMessageContract {
    interface View extends IClmView<Presenter> {

        void showLoading(int resId);

        void hideLoading();

    }

    interface Presenter extends IClmPresenter {

    }
}
