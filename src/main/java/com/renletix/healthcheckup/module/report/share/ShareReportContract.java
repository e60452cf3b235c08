/*
 * Pairs a presenter that loads share data with a view that receives the ShareModel and shows a
 * loading state tied to a report id.
 */
package com.renletix.healthcheckup.module.report.share;

import com.renletix.healthcheckup.bean.ShareModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface ShareReportContract {
    interface View extends IClmView<Presenter> {
        void callBackShare(ShareModel shareModel);

        void showLoading(int reportId);

        void hideLoading();
    }

    interface Presenter extends IClmPresenter {
        void loadShare();
    }

}
