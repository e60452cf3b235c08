/*
 * Pairs the list screen's presenter, which loads one page of students, with its view, which
 * receives each page and shows or hides a loading indicator.
 */
package com.renletix.healthcheckup.tutor.student.addlist;

import com.renletix.healthcheckup.bean.StudentsUserModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TStudentAddListContract {


    interface Presenter extends IClmPresenter {

        void loadStudents(int page, int pageSize,boolean showLoading);

    }

    interface View extends IClmView<Presenter> {

        void setDataCallBack(StudentsUserModel data);

        void showLoading();

        void hideLoading();
    }
}
