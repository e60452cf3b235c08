/*
 * Contract for the report detail screen. The presenter loads one report by id. The view shows and
 * hides a loading dialog and receives the loaded report model.
 */
package com.renletix.healthcheckup.tutor.home.medical.detail;

import com.renletix.healthcheckup.bean.MedicalReportDetailModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TMedicalReportDetailContract {

    interface Presenter extends IClmPresenter {
        void loadReportDetail(long id);
    }

    interface View extends IClmView<Presenter> {

        void showLoading(int strResId);

        void hideLoading();

        void setCallBack(MedicalReportDetailModel model);
    }
}
