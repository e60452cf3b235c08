/*
 * Declares the record screen's two sides: the presenter loads the user's profile, and the view
 * shows it and toggles a loading dialog.
 */
package com.renletix.healthcheckup.module.me.record;

import com.renletix.healthcheckup.bean.RecordModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface RecordContract {
    interface View extends IClmView<Presenter> {
        void setUserInfo(RecordModel model);
        void showLoading();
        void hideLoading();
    }

    interface Presenter extends IClmPresenter {
        void loadUserInfo();
    }
}
