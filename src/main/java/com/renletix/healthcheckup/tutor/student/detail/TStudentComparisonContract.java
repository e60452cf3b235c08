/*
 * Pairs the presenter and view for the student comparison screen. The presenter loads by numeric
 * user id, and the view receives the comparison model and shows or hides a loading dialog whose
 * text is a string resource.
 */
package com.renletix.healthcheckup.tutor.student.detail;

import com.renletix.healthcheckup.bean.StudentCompareModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TStudentComparisonContract {

    interface Presenter extends IClmPresenter {
        void loadCompare(long userId);
    }


    interface View extends IClmView<TStudentComparisonContract.Presenter> {
        void setCompareDataBack(StudentCompareModel model);
        void showLoading(int strRes);
        void hideLoading();
    }
}
