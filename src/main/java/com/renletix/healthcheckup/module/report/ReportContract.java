/*
 * Defines how the report screen and its presenter talk. The presenter loads the report for a
 * record id, and the view receives the ReportModel and shows or hides a loading dialog.
 */
package com.renletix.healthcheckup.module.report;

import com.renletix.healthcheckup.bean.ReportModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface ReportContract {
    interface View extends IClmView<Presenter> {
        void setCallBack(ReportModel model);
        void showLoading();
        void hideLoading();
    }

    interface Presenter extends IClmPresenter {
        void getReportIndicator(String recordId);
    }
}
