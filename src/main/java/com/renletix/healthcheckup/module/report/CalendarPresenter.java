/*
 * Loads one month of weight records for the calendar view. It shows a loading dialog and posts the
 * month as JSON to the month-weight URL. The parsed CalendarModel then goes back to the view, and
 * the dialog is hidden on both success and failure.
 */
package com.renletix.healthcheckup.module.report;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.CalendarModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import org.json.JSONObject;

public class CalendarPresenter extends ClmPresenter<CalendarContract.View> implements CalendarContract.Presenter {

    public CalendarPresenter(CalendarContract.View view) {
        super(view);
    }


    @Override
    public void loadCalendarList(String momth) {
        mView.showLoading(R.string.clm_loading);
        try {
            JSONObject jsonObject = new JSONObject();
            // The body is a JSON object with a single "date" field that carries the month string
            // exactly as given.
            jsonObject.put("date", momth);
            HttpPostUtil.post(UrlManager.MONTH_WEIGHT_URL, jsonObject.toString(), new ICallBackListener<CalendarModel>() {
                @Override
                public void onSuccess(int status, CalendarModel model) {
                    if (mView != null) {
                        // The model is handed over before the dialog is hidden, so the marks are
                        // rebuilt while the dialog is still up.
                        mView.setBackData(model);
                        mView.hideLoading();
                    }
                }

                @Override
                public void onFail(int status, String msg) {
                    if (mView != null) {
                        mView.hideLoading();
                        // On failure the dialog is closed first, then the server's message is
                        // shown as a toast.
                        ToastUtils.showShort(msg);
                    }
                }
            }, CalendarModel.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
