/*
 * Handles the profile screen's pickers and network calls for its contract View, reached through
 * the inherited mView. Each picker method builds a dialog seeded from the current value, stores it
 * and shows it; the dialog's callback pushes the chosen height, birth date or location back to the
 * view. uploadUserInfo sends the edited profile as JSON and loadCities fetches city data, both
 * bracketed by showLoading and hideLoading. ConverToDate and the two millisecond helpers supply
 * the birth date picker's start value and range.
 */
package com.renletix.healthcheckup.tutor.profile;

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
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.module.profile.LocationPickerDialog;
import com.renletix.healthcheckup.mvp.ClmPresenter;
import com.renletix.healthcheckup.view.AgePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class TProfilePresenter extends ClmPresenter<TProfileContract.View> implements TProfileContract.Presenter {
    /**
     * Shared yyyy-MM-dd pattern: getDateToString formats with it and ConverToDate parses the same
     * shape, so a date set by the picker can be fed back in as its next starting value.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    AgePickerDialog mAgeDialog;
    TimePickerDialog mDialogAll;
    LocationPickerDialog mLocationDialog;

    public TProfilePresenter(TProfileContract.View tView) {
        super(tView);
    }

    @Override
    public void pickerHeight(Context context, FragmentManager supportFragmentManager, int height) {
        // The dialog is seeded with the current height; its callback also reports an age, which is
        // ignored here, and an empty height leaves the view unchanged.
        mAgeDialog = AgePickerDialog.newIntance(height);
        mAgeDialog.setListener(new IAgeCallBackListener() {
            @Override
            public void ageSelect(String age, String height) {
                if (!TextUtils.isEmpty(height)) {
                    mView.setHeight(height);
                }
            }
        });
        mAgeDialog.show(supportFragmentManager, "age");
    }

    @Override
    public void pickBorn(Context context, FragmentManager supportFragmentManager, String born) {
        // The picker allows dates from 100 years ago to 7 years ago, measured at the moment of the
        // call, and opens on born; an empty or unparsable born makes ConverToDate fall back to
        // now.
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
                        String text = getDateToString(millseconds);
                        mView.setBorn(text);
                    }
                })
                .setType(Type.YEAR_MONTH_DAY)
                .setMinMillseconds(getMinMillseconds())
                .setCurrentMillseconds(ConverToDate(born))
                .setMaxMillseconds(getMaxMillseconds())
                .setTitleStringId("出生时间")
                .setThemeColor(context.getResources().getColor(R.color.color_3D9FF9))
                .setToolBarTextColor(context.getResources().getColor(R.color.color_454545))
                .setWheelItemTextSize(20)
                .build();
        mDialogAll.show(supportFragmentManager, "year_month_day");
    }

    @Override
    public void pickLocation(Context context, FragmentManager supportFragmentManager, String location) {
        // An empty location is replaced by a fixed default of three space-separated names, so the
        // picker opens on a preset region.
        if(TextUtils.isEmpty(location)) {
            location = "福建省 福州市 鼓楼区";
        }
        String proviceName = "";
        String cityName = "";
        String regionName = "";
        if(!TextUtils.isEmpty(location)) {
            String[] splits = location.split(" ");
            // Only an exact three-part split is used: "A B C" gives province A, city B, region C,
            // while "A B" or a name with an extra space leaves all three empty.
            if(splits.length == 3) {
                proviceName = splits[0];
                cityName = splits[1];
                regionName = splits[2];
            }
        }
        mLocationDialog = LocationPickerDialog.newInstance(proviceName, cityName, regionName);
        mLocationDialog.setListener(new LocationPickerDialog.ILocationCallBackListener() {
            @Override
            public void locationBack(String initcity, String cityId) {
                // The selection arrives later through the dialog callback, so mView is checked
                // before use.
                if(null != mView) {
                    mView.setLocation(initcity, cityId);
                }
            }
        });
        mLocationDialog.show(supportFragmentManager, "age");
    }

    /**
     * 上传个人信息到服务器
     */
    @Override
    public void uploadUserInfo(String url, String trueName, boolean sex, String birthday, int height, String introduction, String addressName, String cityId) {
        try {
            // introduction is added only when non-empty; the other fields are always put, and a
            // JSONException while building lands in the catch below.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("avatarUrl", url);
            jsonObject.put("trueName", trueName);
            jsonObject.put("sex", sex);
            jsonObject.put("birthday", birthday);
            jsonObject.put("height", height);
            if(!TextUtils.isEmpty(introduction)) {
                jsonObject.put("introduction", introduction);
            }
            jsonObject.put("addressName", addressName);
            jsonObject.put("cityId", cityId);

            // Loading is shown before the request, so each exit path below, success, failure or an
            // exception thrown before the callback, hides it again when the view is still present.
            mView.showLoading();
            HttpPostUtil.put(TutorUrlManager.GET_USER_ACTION, jsonObject.toString(), new ICallBackListener<MeUserModel>() {
                @Override
                public void onSuccess(int code, MeUserModel meUserModel) {
                    if(mView != null) {
                        mView.hideLoading();
                        mView.uploadSuccess();
                    }
                }

                @Override
                public void onFail(int code, String message) {
                    ToastUtils.showShort(message);
                    if(mView != null) {
                        mView.hideLoading();
                    }
                }
            }, MeUserModel.class);
        } catch (Exception e) {
            if(mView != null) {
                mView.hideLoading();
            }
            e.printStackTrace();
        }
    }

    @Override
    public String getDateToString(long milSeconds) {
        Date date = new Date(milSeconds);
        return sf.format(date);
    }

    @Override
    public void loadCities() {
        mView.showLoading();
        // Sends an empty parameter string; on success the data reaches the view before the loading
        // indicator is hidden.
        HttpGetUtil.get(TutorUrlManager.CITIES_INFO_URL, "", new ICallBackListener<CityModel>() {
            @Override
            public void onSuccess(int code, CityModel cityModel) {
                if(null != mView) {
                    mView.callBackCities(cityModel);
                    mView.hideLoading();
                }
            }

            @Override
            public void onFail(int code, String message) {
                if(null != mView) {
                    mView.hideLoading();
                }
                // Empty failure messages are not toasted, unlike uploadUserInfo, which toasts
                // whatever message it gets.
                if(!TextUtils.isEmpty(message)) {
                    ToastUtils.showShort(message);
                }
            }
        }, CityModel.class);
    }

    /**
     * Parses a yyyy-MM-dd string to epoch milliseconds at local midnight; null, empty or
     * unparsable input returns the current time, so the caller always gets a usable start value.
     */
    public static long ConverToDate(String strDate) {
        long mills = System.currentTimeMillis();
        if(TextUtils.isEmpty(strDate)) {
            return mills;
        }
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date = simpleDateFormat.parse(strDate);
            mills = date.getTime();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return mills;
    }

    private long getMinMillseconds() {
        // Earliest selectable birth date: the current instant moved back 100 calendar years, so a
        // call in year Y gives the same day and time in Y-100.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -100);
        return calendar.getTimeInMillis();
    }

    private long getMaxMillseconds() {
        // Latest selectable birth date: the current instant moved back 7 years, so the picker
        // cannot choose a birth date less than seven years ago.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -7);
        return calendar.getTimeInMillis();
    }
}
