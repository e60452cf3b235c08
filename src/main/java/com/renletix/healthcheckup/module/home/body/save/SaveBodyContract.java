/*
 * Defines how the waist and hip entry screen and its presenter talk: the presenter submits the two
 * measurements, and the view shows or hides a loading dialog and receives the saved result.
 */
package com.renletix.healthcheckup.module.home.body.save;

import com.renletix.healthcheckup.bean.WhrDetailModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface SaveBodyContract {

    interface View extends IClmView<Presenter> {

        void showLoading(int msg);

        void hideLoading();

        void setCallBack(WhrDetailModel data);

    }

    interface Presenter extends IClmPresenter {

        void saveBody(double waist, double hipline);

    }

}
