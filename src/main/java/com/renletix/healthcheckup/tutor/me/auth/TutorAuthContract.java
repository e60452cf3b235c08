/*
 * MVP pair for the auth status screen. The presenter fetches status, and the view shows loading
 * and receives an AuthStatusModel holding a tutor part and a WeChat part.
 */
package com.renletix.healthcheckup.tutor.me.auth;

import com.renletix.healthcheckup.bean.AuthStatusModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TutorAuthContract {
    interface Presenter extends IClmPresenter {
        void requestTutorStatus();
    }

    interface View extends IClmView<Presenter> {
        void showLoading();
        void hideLoading();
        void setTutorStatus(AuthStatusModel authStatusModel);
    }
}
