/*
 * Declares the MVP pair for the student history list. The presenter loads one page of a user's
 * history records. The view shows and hides loading and receives the parsed StudentRecordModel.
 */
package com.renletix.healthcheckup.tutor.student.detail;

import com.renletix.healthcheckup.bean.StudentRecordModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

/**
 * 学员成长接口
 */

public interface TStudentHistoryContract {

    interface Presenter extends IClmPresenter {
        /**
         * 学员详情
         *
         * @param userId
         */
        void loadHistoryRecord(long userId, int page, int pageSize);

    }

    interface View extends IClmView<TStudentHistoryContract.Presenter> {

        void showLoading(int resId);

        void hideLoading();

        /**
         * 学员详情
         */
        void setHistoryRecordBack(StudentRecordModel successResponse);

    }
}
