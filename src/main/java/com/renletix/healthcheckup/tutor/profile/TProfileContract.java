/*
 * MVP contract for the profile editor. The presenter runs the date, height and location pickers,
 * loads cities and uploads the profile. It reports back through the view's setters, the loading
 * calls and uploadSuccess.
 */
package com.renletix.healthcheckup.tutor.profile;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.renletix.healthcheckup.bean.CityModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TProfileContract {

    interface View extends IClmView<Presenter> {

        void showLoading();

        void hideLoading();

        void setBorn(String born);

        /**
         * The fragment appends "cm" itself, so callers pass only the number.
         */
        void setHeight(String height);

        void uploadSuccess();

        void callBackCities(CityModel cities);

        void setLocation(String province, String cityId);
    }

    interface Presenter extends IClmPresenter {

        void pickBorn(Context context, FragmentManager manager, String date);

        void pickerHeight(Context context, FragmentManager manager, int height);

        /**
         * sex is true for male, matching the fragment's mSex.
         */
        void uploadUserInfo(String avatar, String nick_name, boolean sex,
                            String birthday, int height, String introduction ,String address,String cityId);

        String getDateToString(long milSecond);

        void loadCities();

        void pickLocation(Context mContext, FragmentManager fragmentManager, String address);

    }
}
