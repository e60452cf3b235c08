/*
 * Defines what the settings fragment and its presenter may ask of each other: the presenter loads
 * user info and logs out, and it reports back through the view's loading, user-info and
 * logout-success calls.
 */
package com.renletix.healthcheckup.module.me.set;

import com.renletix.healthcheckup.bean.MeUserInfo;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

/**
 * 我的 - 设置 页面 MVP
 */
public class SetContract {

    interface View extends IClmView<Presenter> {
        void hideLoading();

        void showLoading();

        void setUserInfo(MeUserInfo userInfo);

        void logOutSuccess();
    }

    interface Presenter extends  IClmPresenter{
        // 请求个人资料
        void loadUserInfo();

        // 退出登录
        void logOut();
    }
}
