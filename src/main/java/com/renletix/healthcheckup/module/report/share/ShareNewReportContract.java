/*
 * Pairs a presenter that fetches the latest report's indicators with a view that shows and hides a
 * loading dialog and renders the model it receives.
 */
package com.renletix.healthcheckup.module.report.share;

import com.renletix.healthcheckup.bean.ShareNewReportModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface ShareNewReportContract {
    interface View extends IClmView<Presenter> {
        void setCallBack(ShareNewReportModel model);

        void showLoading();

        void hideLoading();
    }

    interface Presenter extends IClmPresenter {
        void getReportIndicator();
    }

}
