package com.renletix.healthcheckup.module.home.body.ratio;

import com.renletix.healthcheckup.bean.WhrDetailModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

/**
 * Declares the ratio detail flow: the view asks the presenter to loadWhrDetail with waist and
 * hipline, gets the result through setDataCallBack, and the request is wrapped in showLoading and
 * hideLoading.
 */
public interface WhrRatioContract {

    interface Presenter extends IClmPresenter {

        void loadWhrDetail(double waist,double hipline);
    }

    interface View extends IClmView<Presenter> {

        void setDataCallBack(WhrDetailModel whrDetailModel);

        void showLoading(int msg);

        void hideLoading();

    }
}
