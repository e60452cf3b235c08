/*
 * Pairs a presenter that loads the user's info and shop app info with a view that shows and hides
 * loading, takes each result through a setter and is told when the shop app info load fails.
 */
package com.renletix.healthcheckup.module.me;

import com.renletix.healthcheckup.bean.MeUserInfo;
import com.renletix.healthcheckup.bean.ShopAppInfoModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface MeContract {
    interface Presenter extends IClmPresenter {
        void loadUserInfo();

        void loadShopAppInfo();
    }

    interface View extends IClmView<Presenter>{

        void hideLoading();

        void showLoading(int type);

        void setShopAppInfoCallBack(ShopAppInfoModel response);

        void loadShopAppInfoFailed();

        void changeRole();

        void refreshMessage();

        void setUserInfo(MeUserInfo response);
    }

}
