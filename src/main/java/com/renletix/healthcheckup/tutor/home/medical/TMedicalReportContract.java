/*
 * Defines the report list exchange: the presenter's loadReport fetches one page for a user, and
 * the view receives that page through setCallBack, hides its loading state, and can be asked to
 * reload from the first page.
 */
package com.renletix.healthcheckup.tutor.home.medical;

import com.renletix.healthcheckup.bean.MedicalReportModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TMedicalReportContract {
    interface View extends IClmView<Presenter> {
        void showLoading(int loading_content);

        void hideLoading();

        void setCallBack(MedicalReportModel callback);

        void reLoad();
    }

    interface Presenter extends IClmPresenter {
        /**
         * showLoading decides whether a blocking dialog is shown while the request runs; page is
         * the 1-based page number to fetch.
         */
        void loadReport(long mUserId, int page, int pageSize, boolean showLoading);
    }
}
