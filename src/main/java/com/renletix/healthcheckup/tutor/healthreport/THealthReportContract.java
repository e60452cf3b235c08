/*
 * Declares the health report screen contract. The presenter loads a report for a user id, and the
 * view receives the model through setDataCallBack and controls the loading dialog.
 */
package com.renletix.healthcheckup.tutor.healthreport;

import com.renletix.healthcheckup.bean.HealthReportModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public class THealthReportContract {
    interface View extends IClmView<Presenter> {
        void setDataCallBack(HealthReportModel healthReportModel);
        void showLoading(int resId);

        void hideLoading();
    }

    interface Presenter extends IClmPresenter {
        void loadHealthReport(long mUserId);
    }

}
