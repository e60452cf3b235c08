/*
 * Pairs the view and presenter of the ketone-entry screen: the presenter saves a test time with a
 * status and opens a time picker, while the view toggles loading, receives the save result and
 * shows the picked time.
 */
package com.renletix.healthcheckup.module.home.ketone.add;

import android.support.v4.app.FragmentManager;

import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface AddKetoneContract {
    interface View extends IClmView<Presenter> {

        void showLoading(int resourceMessageId);

        void hideLoading();

        void saveSuccess(boolean isSuccess);

        void setCallBackTime(String doB);
    }

    interface Presenter extends IClmPresenter {

        void saveKetone(long testDate,int testStates);

        void selectTime(FragmentManager supportFragmentManager, String ok);
    }
}
