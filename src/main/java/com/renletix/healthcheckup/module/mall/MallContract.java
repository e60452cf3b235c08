/*
 * MVP contract for the mall list: the presenter fetches goods by page and page size, and the view
 * toggles loading and receives the resulting CommodityModel.
 */
package com.renletix.healthcheckup.module.mall;

import com.renletix.healthcheckup.module.mall.bean.CommodityModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface MallContract {

    interface View extends IClmView<Presenter> {

        void showLoading(int title);

        void hideLoading();

        void setCallBack(CommodityModel data);

    }

    interface Presenter extends IClmPresenter {

        void getGoodList(int page, int pageSize);

    }

}
