/*
 * Defines how the weight entry screen and its presenter talk: the presenter uploads one weight
 * value, and the view shows or hides loading, receives the saved record and can be asked to
 * reload.
 */
package com.renletix.healthcheckup.module.home.body.weight;

import com.renletix.healthcheckup.bean.BodyWeightModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface BodyWeightContract {

    interface View extends IClmView<Presenter> {

        void showLoading(int msg);

        void hideLoading();

        void setCallBack(BodyWeightModel data);

        void reLoad();
    }

    interface Presenter extends IClmPresenter {

        void uploadWeightRecord(double weight);

    }
}
