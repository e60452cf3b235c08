/*
 * Pairs the personal page's view and presenter: the presenter loads a user's info by id and
 * handles background lists, and the view receives the results through setUserInfoBack and
 * setUserBackGround, alongside showLoading and hideLoading.
 */
package com.renletix.healthcheckup.module.personal;

import com.renletix.healthcheckup.module.personal.bean.PersonalModel;
import com.renletix.healthcheckup.module.personal.bean.UserBackgroundModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

import java.util.List;

public interface PersonalContract {
    interface View extends IClmView<Presenter> {
        void showLoading(int loadingRes);//展示loading

        void hideLoading();//隐藏loading

        void setUserBackGround(UserBackgroundModel data);

        void setUserInfoBack(PersonalModel data);
    }

    interface Presenter extends IClmPresenter {

        void loadUserInfo(long userId);

        void userBackground(List<String> backgrounds);
    }
}
