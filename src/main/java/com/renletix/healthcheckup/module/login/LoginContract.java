/*
 * Defines the view and presenter of the login screen: the presenter requests a verification code,
 * logs in and checks a phone number, and the view shows the code button's state, loading and
 * results.
 */
package com.renletix.healthcheckup.module.login;

import com.renletix.healthcheckup.bean.AccountOrPasswordBean;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface LoginContract {
    interface View extends IClmView<Presenter> {
        void setCodeText(String codeText);

        void resetCodeText();

        void setCodeEnable(boolean isEnable);

        void setTvRegVisibility(int visibility);

        void setTvLoginText(String s);

        void loginSuccess(String jsonStr);

        void showLoading();

        void hideLoading();

        void hadPasswordCallBack(AccountOrPasswordBean bean);
    }

    interface Presenter extends IClmPresenter {

        void getCode(String phone);

        /**
         * accountType is "MOBILE" (code), "PASSWORD" or "WECHAT".
         */
        void login(String phone, String verCode, String accountType);

        void noAccountOrPassword(String phone);
    }
}
