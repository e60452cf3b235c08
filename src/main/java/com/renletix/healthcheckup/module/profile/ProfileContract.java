/*
 * Declares the presenter and view pair for the profile editor. The presenter opens pickers, loads
 * city data and uploads the edited profile, then reports results back through the view's setter
 * and completion callbacks.
 */
package com.renletix.healthcheckup.module.profile;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.renletix.healthcheckup.bean.CityModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface ProfileContract {

    interface Presenter extends IClmPresenter {
        void pickBorn(Context context, FragmentManager manager, String server);

        void loadCities();

        /**
         * The fragment passes sex as true when its label shows male, height in whole centimetres
         * without the unit, and location and cityId as last set by setLocation or read from the
         * saved profile.
         */
        void uploadUserInfo(String headUrl, String userName, boolean sex, String born,
                            int height, String location, String cityId, String detail);

        String getDateToString(long time);

        void pickerHeight(Context context, FragmentManager manager, int height);

        void pickLocation(Context context, FragmentManager childFragmentManager, String s);
    }

    interface View extends IClmView<Presenter> {
        void showLoading();

        void hideLoading();

        void setBorn(String born);

        void uploadSuccess();

        void setHeight(String height);

        void callBackCities(CityModel cityModel);

        void setLocation(String location, String cityId);
    }
}
