/*
 * Declares both sides of the fat scheme screen. The view only shows and hides a loading dialog,
 * and the presenter adds no methods of its own.
 */
package com.renletix.healthcheckup.tutor.fatscheme;

import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface FatSchemeContract {
    interface View extends IClmView<Presenter> {
        void showLoading(int resId);

        void hideLoading();
    }

    interface Presenter extends IClmPresenter {

    }
}
