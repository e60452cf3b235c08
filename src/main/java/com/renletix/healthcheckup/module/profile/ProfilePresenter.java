/*
 * Drives the profile-editing screen. Three picker dialogs (height, birth date, and
 * province/city/district) report the user's choice back to the view, and two network calls fetch
 * the city list and send the edited profile. Each picker is built fresh on every call and kept in
 * a field, and its listener forwards the picked value to mView. uploadUserInfo and loadCities show
 * the view's loading indicator first and hide it on both success and failure; a failure with a
 * non-empty message is shown as a toast. The birth picker is bounded by getMinMillseconds and
 * getMaxMillseconds, starts at the date from ConverToDate, and formats its result with
 * getDateToString.
 */
package com.renletix.healthcheckup.module.profile;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.CityModel;
import com.renletix.healthcheckup.bean.MeUserModel;
import com.renletix.healthcheckup.callback.IAgeCallBackListener;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.login.util.LoginUtil;
import com.renletix.healthcheckup.mvp.ClmPresenter;
import com.renletix.healthcheckup.view.AgePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class ProfilePresenter extends ClmPresenter<ProfileContract.View> implements ProfileContract.Presenter {

    AgePickerDialog mAgeDialog;
    TimePickerDialog mDialogAll;
    LocationPickerDialog mLocationDialog;
    /**
     * Shared "yyyy-MM-dd" pattern, so a picked birth date is reported in the same form that
     * ConverToDate parses back.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");

    public ProfilePresenter(ProfileContract.View view) {
        super(view);
    }

    @Override
    public void pickerHeight(Context context, FragmentManager fragmentManager, int height) {
        // The current height seeds the dialog. Only the height argument of the callback is used,
        // and an empty one leaves the view unchanged.
        mAgeDialog = AgePickerDialog.newIntance(height);
        mAgeDialog.setListener(new IAgeCallBackListener() {
            @Override
            public void ageSelect(String age, String height) {
                if (!TextUtils.isEmpty(height)) {
                    mView.setHeight(height);
                }
            }
        });
        mAgeDialog.show(fragmentManager, "age");
    }

    @Override
    public void pickBorn(Context context, FragmentManager fragmentManager, String born) {
        // The wheel allows dates from 100 years ago up to 7 years ago, both computed at call time.
        // It starts at the stored birth date, or at the current time when that date is empty or
        // cannot be parsed.
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        String text = getDateToString(millseconds);
                        mView.setBorn(text);
                    }
                })
                .setType(Type.YEAR_MONTH_DAY)//显示  年 月 日
                .setMinMillseconds(getMinMillseconds())
                .setCurrentMillseconds(ConverToDate(born))
                .setMaxMillseconds(getMaxMillseconds())
                .setTitleStringId("出生时间")
                .setWheelItemTextSize(20)
                .setThemeColor(context.getResources().getColor(R.color.color_3D9FF9))
                .build();
        mDialogAll.show(fragmentManager, "year_month_day");
    }

    @Override
    public void pickLocation(Context context, FragmentManager fragmentManager, final String location) {
        String province = "";
        String city = "";
        String area = "";
        // An empty location falls back to a fixed three-part default, so the dialog always opens
        // on a concrete place.
        String ll = location;
        if (TextUtils.isEmpty(location)) {
            ll = "福建省 福州市 鼓楼区";
        }
        if (!TextUtils.isEmpty(ll)) {
            // The location is expected as "province city area" separated by single spaces. Any
            // other part count, for example two parts, leaves all three strings empty for the
            // dialog.
            String[] parts = ll.split(" ");
            if (parts.length == 3) {
                province = parts[0];
                city = parts[1];
                area = parts[2];
            }
        }
        mLocationDialog = LocationPickerDialog.newInstance(province, city, area);
        mLocationDialog.setListener(new LocationPickerDialog.ILocationCallBackListener() {
            @Override
            public void locationBack(String s, String s1) {
                // mView may be null when the dialog answers, so it is checked before use.
                if (mView != null) {
                    mView.setLocation(s, s1);
                }
            }
        });
        mLocationDialog.show(fragmentManager, "age");
    }

    @Override
    public void uploadUserInfo(String photoUrl, String name, boolean isMen, String born, int height, String cityName, String cityCode, String other) {
        try {
            JSONObject userJson = new JSONObject();
            userJson.put("avatarUrl", photoUrl);
            // Tutors send the name under "name" and other users send it under "nickname"; every
            // other field is the same for both.
            if (LoginUtil.getIsTutor()) {
                userJson.put("name", name);
            } else {
                userJson.put("nickname", name);
            }
            userJson.put("sex", isMen);
            userJson.put("birthday", born);
            userJson.put("height", height);
            userJson.put("addressName", cityName);
            userJson.put("cityId", cityCode);
            // An empty introduction is left out of the JSON rather than sent as an empty string.
            if (!TextUtils.isEmpty(other)) {
                userJson.put("introduction", other);
            }
            mView.showLoading();
            // The body is sent with HTTP PUT to the user endpoint. On success the returned model
            // is not read; the view is only told that the upload finished.
            HttpPostUtil.put(UrlManager.GET_USER_ACTION, userJson.toString(), new ICallBackListener<MeUserModel>() {
                @Override
                public void onSuccess(int i, MeUserModel o) {
                    if (mView != null) {
                        mView.hideLoading();
                        mView.uploadSuccess();
                    }
                }

                @Override
                public void onFail(int i, String s) {
                    // A failed upload dismisses the loading dialog and shows the error message.
                    if (mView != null) {
                        mView.hideLoading();
                    }
                    if (!TextUtils.isEmpty(s)) {
                        ToastUtils.showShort(s);
                    }
                }
            }, MeUserModel.class);
        } catch (Exception e) {
            // Any exception while building or sending the request hides the loading indicator and
            // is only printed.
            if(mView != null){
                mView.hideLoading();
            }
            e.printStackTrace();
        }
    }

    @Override
    public String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        return sf.format(date);
    }

    @Override
    public void loadCities() {
        mView.showLoading();
        HttpGetUtil.get(UrlManager.CITIES_INFO_URL, "", new ICallBackListener<CityModel>() {
            @Override
            public void onSuccess(int i, CityModel o) {
                if (mView != null) {
                    // The cities are handed to the view before the loading indicator is hidden.
                    mView.callBackCities(o);
                    mView.hideLoading();
                }
            }

            @Override
            public void onFail(int i, String s) {
                if (mView != null) {
                    mView.hideLoading();
                }
                if (!TextUtils.isEmpty(s)) {
                    ToastUtils.showShort(s);
                }
            }
        }, CityModel.class);
    }

    /**
     * Parses "yyyy-MM-dd" into epoch milliseconds in the default time zone. Empty or unparsable
     * input, such as "1990/01/01", returns the current time so the picker still has a starting
     * point.
     */
    public static long ConverToDate(String strDate) {
        long dd = System.currentTimeMillis();
        if (TextUtils.isEmpty(strDate)) {
            return dd;
        } else {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            try {
                return df.parse(strDate).getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return dd;
    }

    private long getMinMillseconds() {
        // Lower bound: exactly 100 years before now, at the same time of day.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -100);
        return calendar.getTimeInMillis();
    }

    private long getMaxMillseconds() {
        // Upper bound: 7 years before now, so birth dates within the last seven years cannot be
        // picked.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -7);
        return calendar.getTimeInMillis();
    }
}
