/*
 * Defines the calls between the password screen and its presenter: the view shows the code
 * countdown, loading and success, and the presenter requests SMS codes and submits the password.
 */
package com.renletix.healthcheckup.module.login.password;

import com.renletix.healthcheckup.bean.RegisterBean;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface PasswordContract {
    interface View extends IClmView<Presenter> {
        void setCodeText(String text);
        void resetCodeText();
        void setCodeEnable(boolean enable);
        void showLoading(int msg);
        void hideLoading();
        void registerSuccess(RegisterBean registerBean);
    }

    interface Presenter extends IClmPresenter {
        void getCode(String phone);
        /**
         * All values are text; PasswordFragment sends "PASSWORD", "NORMAL", "ANDROID" and an empty
         * invite code.
         */
        void setPassword(String account, String credential, String accountType, String mobile, String verificationCode,
                         String type, String registerChannel, String inviteCode);
    }
}
