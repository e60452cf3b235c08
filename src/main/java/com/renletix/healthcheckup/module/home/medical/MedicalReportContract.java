/*
 * Pairs the paged medical-report loader with a view that shows progress, appends each returned
 * page, and can be told to reload from the first page.
 */
package com.renletix.healthcheckup.module.home.medical;

import com.renletix.healthcheckup.bean.MedicalReportModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface MedicalReportContract {

    interface Presenter extends IClmPresenter{
        void loadReport(int page, int pageSize, boolean showDialog);
    }

    interface View extends IClmView<MedicalReportContract.Presenter> {

        void showLoading(int string);

        void hideLoading();

        void setCallBack(MedicalReportModel medicalReportList);

        void reLoad();
    }
}
