/*
 * Declares a table view that receives a StudentRecordModel and shows or hides loading. Its
 * presenter loads a student's history records using a page index and a page size.
 */
package com.renletix.healthcheckup.tutor.report;

import com.renletix.healthcheckup.bean.StudentRecordModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TTableContract {

    interface View extends IClmView<Presenter> {

        void setHistoryRecordBack(StudentRecordModel model);

        void showLoading();

        void hideLoading();
    }

    interface Presenter extends IClmPresenter {

        void loadHistoryRecord(long student_id,int page_index,int page_size);

    }
}
