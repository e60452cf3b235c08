/*
 * Declares a report view that receives a loaded ReportModel and shows or hides a loading dialog,
 * and a presenter that fetches indicators by report id and user id.
 */
package com.renletix.healthcheckup.tutor.report;

import com.renletix.healthcheckup.bean.ReportModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TReportContract {

    interface View extends IClmView<Presenter> {

        void setCallBack(ReportModel model);

        /**
         * message is a string resource id; the presenter passes one.
         */
        void showLoading(int message);

        void hideLoading();
    }

    interface Presenter extends IClmPresenter {

        void getReportIndicator(String id,String user_id);

    }
}
