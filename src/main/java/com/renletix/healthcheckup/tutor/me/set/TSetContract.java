/*
 * Declares the settings screen's contract: the View shows and hides logout progress, reacts to a
 * finished logout and can receive user info, while the Presenter loads user info and logs out.
 */
package com.renletix.healthcheckup.tutor.me.set;

import com.renletix.healthcheckup.bean.MeUserInfo;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

/**
 *  设置界面的契约类
 */
public class TSetContract {
    interface View extends IClmView<TSetContract.Presenter> {

        void logOutSuccess();

        void showLoading();

        void hideLoading();

        void setUserInfo(MeUserInfo userInfo);
    }

    interface Presenter extends IClmPresenter {

        void loadUserInfo();

        void logOut();
    }
}
