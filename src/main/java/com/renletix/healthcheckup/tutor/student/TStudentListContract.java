/*
 * Pairs the student-list screen with its presenter: the presenter loads one page of students, and
 * the view takes the model, shows or hides loading, and clears itself.
 */
package com.renletix.healthcheckup.tutor.student;

import com.renletix.healthcheckup.bean.StudentsUserModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TStudentListContract {

    interface View extends IClmView<Presenter> {
        void setDataCallBack(StudentsUserModel dataCallBack);

        void showLoading();

        void hideLoading();

        void clear();
    }

    interface Presenter extends IClmPresenter {
        void loadStudents(int page, int pageSize, boolean isLoading, boolean showAll);

    }
}
