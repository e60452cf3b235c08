package com.renletix.healthcheckup.module.register;

import com.renletix.healthcheckup.bean.RegisterBean;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface RegisterContract {
    interface View extends IClmView<Presenter> {
        void setCodeText(String text);

        void resetCodeText();

        void setCodeEnable(boolean enable);

        void showLoading();

        void hideLoading();

        void registerSuccess(RegisterBean registerBean);
    }

    interface Presenter extends IClmPresenter {

        void getCode(String phone);

        /**
         * The arguments fill, in order, account, credential, accountType, mobile, verifyCode,
         * registerType and registerChannel. The last one, when not empty, is sent as the credential instead.
         */
        void requestRegister(String account, String credential, String accountType, String mobile, String verifyCode, String registerType, String registerChannel, String credentialOverride);
    }
}
