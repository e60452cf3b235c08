/*
 * Declares the calls between the student overview screen and its presenter. The presenter fetches
 * update and summary data, and the view shows them through its callback methods.
 */
package com.renletix.healthcheckup.tutor.student;

import com.renletix.healthcheckup.bean.InformationModel;
import com.renletix.healthcheckup.bean.UpdateModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TStudentContract {
    interface View extends IClmView<TStudentContract.Presenter> {
        void showLoading(int id);
        void hideLoading();
        void updateCallBack(UpdateModel updateModel);
        void informationCallBack(InformationModel informationModel);
        void onRefresh();
    }

    interface Presenter extends IClmPresenter {
        void update();
        void loadInformation();
        void oneKeyAlert();
    }
}
