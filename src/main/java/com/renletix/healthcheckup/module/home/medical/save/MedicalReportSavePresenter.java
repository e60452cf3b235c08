/*
 * Implements the save screen's logic. uploadReport shows a loading dialog, packs the institution
 * name and date into a JSON string and sends it with the image files as a multipart upload. It
 * then reports success or the failure message back to the view. pickCheckDate opens a
 * year-month-day picker limited to the last seven years and returns the chosen date as yyyy-MM-dd
 * text.
 */
package com.renletix.healthcheckup.module.home.medical.save;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.ResponseBean;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;
import com.renletix.healthcheckup.util.DateUtils;

import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class MedicalReportSavePresenter extends ClmPresenter<MedicalReportSaveContract.View> implements MedicalReportSaveContract.Presenter {

    /**
     * Kept as a field, but each pickCheckDate call replaces it with a new dialog.
     */
    TimePickerDialog mDialogAll;

    public MedicalReportSavePresenter(MedicalReportSaveContract.View mView) {
        super(mView);
    }

    @Override
    public void uploadReport(List<String> fileList, String jsonStr ,long date) {
        mView.showLoading(R.string.clm_loading);

        // The server reads institutionName and medicalExaminationDate, the date as epoch
        // milliseconds, from this JSON.
        JSONObject obj = new JSONObject();
        try {
            obj.put("institutionName",jsonStr);
            obj.put("medicalExaminationDate",date);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Each file path is sent as a part named "image" alongside the JSON string.
        HttpPostUtil.uploadMultiFiles("image", UrlManager.MEDICAL_EXAMINATION_REPORT_SAVE, fileList, obj.toString(), new ICallBackListener<ResponseBean>() {
            @Override
            public void onSuccess(int code, ResponseBean obj) {
                // The view may be gone once the response arrives, so it is checked before use.
                if(mView != null){
                    mView.hideLoading();
                    mView.setCallBack(true);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if(mView != null){
                    mView.hideLoading();
                }
                // Toasts appear even if the view is gone; an empty message shows nothing.
                if(!TextUtils.isEmpty(msg)){
                    ToastUtils.showShort(msg);
                }
            }
        } ,ResponseBean.class);
    }

    @Override
    public void pickCheckDate(Context context, FragmentManager manager, String date) {
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // The picker returns milliseconds, which are formatted with the pattern
                        // the fragment parses on save.
                        String text = DateUtils.getDateToString(millseconds, "yyyy-MM-dd");
                        mView.setCallBack(text);
                    }
                })
                .setType(Type.YEAR_MONTH_DAY)
                .setMinMillseconds(getMinMillseconds())
                .setCurrentMillseconds(DateUtils.getStringToDate(date ,"yyyy-MM-dd"))
                .setMaxMillseconds(System.currentTimeMillis())
                .setTitleStringId("体检日期")
                .setThemeColor(context.getResources().getColor(R.color.tab_bottom_selected))
                .build();

        mDialogAll.show(manager, "year_month_day");
    }

    /**
     * Returns the current time moved back seven calendar years; called at 10:00 on 15 March, it
     * gives 10:00 on 15 March seven years earlier.
     */
    private long getMinMillseconds() {
        Calendar now = Calendar.getInstance();
        now.add(Calendar.YEAR ,-7);
        return now.getTimeInMillis();
    }
}
