/*
 * Declares the two sides of the student detail screen: a presenter that loads paged history
 * records and saves a remark, and a view that shows or hides loading and receives the results.
 */
package com.renletix.healthcheckup.tutor.student.detail;

import com.renletix.healthcheckup.bean.StudentRecordModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public class TStudentDetailContract {

    interface Presenter extends IClmPresenter {
        /**
         * The page and pageSize values are passed through as given.
         */
        void loadHistoryRecord(long userId, int page, int pageSize);
        void updateRemark(long userId, String remark);
    }

    interface View extends IClmView<Presenter> {
        void showLoading(int strId);
        void hideLoading();
        void setHistoryRecordBack(StudentRecordModel response);
        void updateRemarkSuccess();
    }
}
