/*
 * Pairs the history-record presenter with its view. The presenter loads pages, deletes records and
 * starts measurements. The view receives each page, the outcome of a delete with the item and list
 * position it was asked about, and a load failure.
 */
package com.renletix.healthcheckup.module.report;

import com.renletix.healthcheckup.bean.HistoryRecordItemBean;
import com.renletix.healthcheckup.bean.HistoryRecordModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TableContract {

    interface Presenter extends IClmPresenter {
        void loadHistoryRecord(int status, int dayCount, int page);

        void delHistoryRecord(HistoryRecordItemBean item, int position);

        void startMeasure(HistoryRecordItemBean item);
    }

    interface View extends IClmView<Presenter> {
        void setHistoryRecordBack(HistoryRecordModel model);

        void delSuccess(HistoryRecordItemBean item, int position);

        void delFail(HistoryRecordItemBean item, int position);

        void loadFail();
    }
}
