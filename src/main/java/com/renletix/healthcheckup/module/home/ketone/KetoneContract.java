/*
 * Defines the contract between the ketone list screen and its presenter. The presenter loads list
 * pages and shop info. The view gets results through setCallBack or setShopAppInfoCallBack, shop
 * failures through loadShopAppInfoFailed, and reLoad when a refresh event arrives.
 */
package com.renletix.healthcheckup.module.home.ketone;

import com.renletix.healthcheckup.bean.KeToneModel;
import com.renletix.healthcheckup.bean.ShopAppInfoModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface KetoneContract {

    interface View extends IClmView<Presenter> {
        void showLoading(int message);

        void hideLoading();

        void setCallBack(KeToneModel keToneModel);

        void reLoad();

        void setShopAppInfoCallBack(ShopAppInfoModel shopAppInfoModel);

        void loadShopAppInfoFailed();
    }

    interface Presenter extends IClmPresenter {

        /**
         * page starts at 1 as the fragment uses it, and showMessage decides whether a loading
         * dialog is shown.
         */
        void loadKeToneList(int page, int pageSize, boolean showMessage);

        void loadShopAppInfo();
    }
}
