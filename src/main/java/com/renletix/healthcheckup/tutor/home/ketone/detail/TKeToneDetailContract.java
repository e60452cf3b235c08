/*
 * Pairs the ketone detail view, which only needs to show and hide a loading dialog, with a
 * presenter that adds nothing to the base presenter.
 */
package com.renletix.healthcheckup.tutor.home.ketone.detail;

import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TKeToneDetailContract {
    interface View extends IClmView<Presenter> {
        void showLoading(int loading_content);
        void hideLoading();
    }

    interface Presenter extends IClmPresenter {
    }
}
