/*
 * Pairs the report detail presenter and view: the presenter loads or deletes a report by id, and
 * the view shows or hides a loading dialog, receives the loaded model and learns whether a delete
 * succeeded.
 */
package com.renletix.healthcheckup.module.home.medical.detail;

import com.renletix.healthcheckup.bean.MedicalReportDetailModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface MedicalReportDetailContract {

    interface Presenter extends IClmPresenter {
        void loadReportDetail(long id);

        void deleteReportDetail(long id);
    }

    interface View extends IClmView<Presenter> {
        void showLoading(int stringId);

        void hideLoading();

        void setCallBack(MedicalReportDetailModel bean);

        void delSuccess(boolean success);
    }
}
