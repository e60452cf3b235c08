/*
 * Pairs a share-report view and presenter: loadShare requests data for a report id, and the view
 * gets the ShareModel in callBackShare; its showLoading takes an int type.
 */
package com.renletix.healthcheckup.tutor.student.share;

import com.renletix.healthcheckup.bean.ShareModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TShareReportContract {
    interface View extends IClmView<Presenter> {
        void showLoading(int type);

        void hideLoading();
        void callBackShare(ShareModel response);
    }

    interface Presenter extends IClmPresenter {
        void loadShare(String reportId);
    }
}
