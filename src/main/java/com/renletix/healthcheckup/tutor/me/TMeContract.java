/*
 * Contract for the tutor "me" screen. The presenter loads the user info. The view can redraw its
 * menu and receives the loaded info.
 */
package com.renletix.healthcheckup.tutor.me;

import com.renletix.healthcheckup.bean.MeUserInfo;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TMeContract {

    interface Presenter extends IClmPresenter {

        void loadUserInfo();

    }

    interface View extends IClmView<Presenter> {

        void refreshMessage();

        void setUserInfo(MeUserInfo mUserInfo);
    }

}
