/*
 * Declares the two sides of the health report screen: the presenter loads the report, and the view
 * shows or hides a loading dialog and receives the loaded model.
 */
package com.renletix.healthcheckup.module.me.record;

import com.renletix.healthcheckup.bean.HealthReportModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public class HealthReportContract {
    interface View extends IClmView<Presenter> {
        void setDataCallBack(HealthReportModel model);
        void showLoading(int resid);
        void hideLoading();
    }

    interface Presenter extends IClmPresenter {
        void loadHealthReport();
    }
}
