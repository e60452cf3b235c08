/*
 * Saves a ketone reading and drives the time picker for the entry screen. saveKetone shows the
 * loading dialog, posts a JSON body with testTime and testStatus to the save URL, and on either
 * callback hides loading and reports the outcome to the view; a failure also toasts the server
 * message. selectTime opens a picker seeded with the current time text and passes the chosen value
 * back to the view.
 */
package com.renletix.healthcheckup.module.home.ketone.add;

import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.ResponseBean;
import com.renletix.healthcheckup.callback.IAgeCallBackListener;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;
import com.renletix.healthcheckup.view.TimePickerDialog;

import org.json.JSONObject;

/**
 * 保存尿酮
 */

public class AddKetonePresenter extends ClmPresenter<AddKetoneContract.View>
        implements
        AddKetoneContract.Presenter {

    /**
     * Holds the dialog opened last; each selectTime call replaces it with a new one.
     */
    TimePickerDialog mTimeDialog;
    public AddKetonePresenter(AddKetoneContract.View view) {
        super(view);
    }


    @Override
    public void saveKetone(long testDate, int testStates) {
        mView.showLoading(R.string.clm_loading);
        final JSONObject param = new JSONObject();
        // If a put fails, the error is only printed and the request still goes out with whatever
        // keys were added.
        try {
            param.put("testTime", testDate);
            param.put("testStatus", testStates);
        } catch (Exception e) {
            e.printStackTrace();
        }


        String url = UrlManager.URINARY_KETONE_SAVE;
        HttpPostUtil.post(url, param.toString(), new ICallBackListener<ResponseBean>() {
            @Override
            public void onSuccess(int code, ResponseBean responseBean) {
                // The view may be detached before the response arrives, so it is touched only when
                // still set.
                if (mView != null) {
                    mView.hideLoading();
                    mView.saveSuccess(true);
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.saveSuccess(false);
                }

                // The toast is outside the null check, so the message still shows when mView is
                // null; an empty or null message shows nothing.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showShort(message);
                }
            }
        }, ResponseBean.class);
    }

    @Override
    public void selectTime(FragmentManager fragmentManager, String selctDate) {
        mTimeDialog = TimePickerDialog.newIntance( selctDate);
        mTimeDialog.setListener(new IAgeCallBackListener() {
            @Override
            public void ageSelect(String DoB, String AgeStr) {
                // Only the second callback value is used. An empty value leaves the label
                // unchanged, and mView is not null-checked here.
                if (!TextUtils.isEmpty(AgeStr)) {
                    mView.setCallBackTime(AgeStr);
                }
            }
        });
        // The dialog is shown under the tag "age" in the fragment manager passed in.
        mTimeDialog.show(fragmentManager, "age");
    }
}
