/*
 * Pairs the tutor detail view with its presenter. Each presenter action takes a tutor id: load the
 * profile, follow, unfollow, bind or unbind. The view has one callback for each action, plus
 * loading display; the success callbacks take no arguments.
 */
package com.renletix.healthcheckup.module.tutor.detail;

import com.renletix.healthcheckup.bean.TutorDetailModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TutorDetailContract {

    interface Presenter extends IClmPresenter {

        /**
         * 加载导师详情
         */
        void loadTutorProfile(long id);

        //关注导师
        void followTutor(long id);

        //取消关注导师
        void unfollowTutor(long id);

        //解绑导师
        void unBindingTutor(long id);
        //绑定导师
        void bindingTutor(long id);

    }

    interface View extends IClmView<Presenter> {

        void showLoading(int resId);

        void hideLoading();

        void setTutorProfileBallBack(TutorDetailModel model);

        //关注成功
        void followSuccess();

        //取消关注成功
        void unfollowSuccess();

        //解绑成功
        void unBindingSuccess();
        //绑定成功
        void bindingSuccess();
    }
}
