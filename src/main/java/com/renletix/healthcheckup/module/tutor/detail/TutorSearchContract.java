/*
 * Declares the search view and presenter. The presenter loads a tutor's profile and follows or
 * unfollows by tutor id, and the view receives the loaded TutorDetailModel and the follow and
 * unfollow results.
 */
package com.renletix.healthcheckup.module.tutor.detail;

import com.renletix.healthcheckup.bean.TutorDetailModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TutorSearchContract {

    interface View extends IClmView<Presenter> {

        void showLoading(int msgId);

        void hideLoading();

        void setTutorProfileBallBack(TutorDetailModel detailBean);

        void followSuccess();

        void unfollowSuccess();

    }


    interface Presenter extends IClmPresenter {

        void loadTutorProfile(long tutorId);

        void followTutor(long tutorId);
        void unfollowTutor(long tutorId);

    }
}
