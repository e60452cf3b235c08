/*
 * Defines the contract between the tutor student screen and its presenter. The view shows and
 * hides a loading dialog and receives a tutor profile model, and the presenter loads a page of the
 * user's students.
 */
package com.renletix.healthcheckup.module.tutor.detail;

import com.renletix.healthcheckup.bean.TutorDetailModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TutorStudentContract {

    interface View extends IClmView<TutorStudentContract.Presenter> {

        void showLoading(int messageId);

        void hideLoading();

        /**
         * Receives the profile model loaded for the screen.
         */
        void setTutorProfileBallBack(TutorDetailModel tutorDetailModel);
    }

    interface Presenter extends IClmPresenter {

        //获取我徒弟们
        void loadStudents(long userId, int size, int page, boolean firstLoad);
    }
}
