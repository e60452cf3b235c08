/*
 * Declares the contract for one-key weighing. The presenter takes requests to search for the
 * scale, upload a record, reload, fetch a report by id and load index records. The view receives
 * device-state notices, loading state, results and failures.
 */
package com.renletix.healthcheckup.module.weight;

import android.app.Activity;

import com.renletix.healthcheckup.bean.AbnormalWeightBean;
import com.renletix.healthcheckup.bean.DeviceRecordBean;
import com.renletix.healthcheckup.bean.IndexRecordBean;
import com.renletix.healthcheckup.bean.ReportModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface WeightOnOneKeyContract {
    interface Presenter extends IClmPresenter {

        void searchBlueTooth(Activity activity);


        /**
         * Receives the record produced by a scale reading, to be sent on for processing.
         */
        void uploadWeightRecord(DeviceRecordBean bean);

        void reLoadReceive();

        void getReportIndicator(String id);

        void loadIndexRecord();
    }

    /**
     * The first group of view methods follows the device lifecycle of search, connect, read and
     * failure. The rest deliver data results and loading state.
     */
    interface View extends IClmView<Presenter> {
        void searchDevice();

        void connectDeviceFailed();

        void connectDevice();

        void readDeviceData();

        void weightError(DeviceRecordBean bean);

        void measureFailure();

        void blueToothNoOpen();

        void showFailToast(String string);


        void setCallBack(ReportModel model);

        void showLoading(int id);

        void hideLoading();

        /**
         * The weight arrives already as a display string, together with the index record it
         * belongs to.
         */
        void setWeight(String str, IndexRecordBean indexRecordBean);

        void readDeviceNoData();

        /**
         * Receives the raw record alongside the qualitative abnormal-weight result, so the view
         * can show both.
         */
        void abnormalWeightBean(DeviceRecordBean weightBean, AbnormalWeightBean qualitativeRecord);

        void setIndexRecord(IndexRecordBean mIndexRecord);

        void syncDataFailed();
    }


}
