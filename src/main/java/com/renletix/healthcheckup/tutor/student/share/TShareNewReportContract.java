/*
 * Pairs the view and presenter of the latest-report share screen: getReportIndicator loads data
 * for an id, the view brackets the load with showLoading and hideLoading, and it receives the
 * result in setCallBack.
 */
package com.renletix.healthcheckup.tutor.student.share;

import com.renletix.healthcheckup.bean.ShareNewReportModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TShareNewReportContract {
    interface View extends IClmView<Presenter> {
        void showLoading();

        void hideLoading();
        void setCallBack(ShareNewReportModel response);
    }

    interface Presenter extends IClmPresenter {
        void getReportIndicator(String id);
    }
}
