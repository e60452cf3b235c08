/*
 * Loads one report. It builds a JSON body of id and userId, shows loading, and posts the body to
 * the report indicator address. On success it hands the parsed ReportModel to the view and then
 * hides loading; on failure it hides loading and toasts the error. The mView null checks cover
 * mView being null by the time the reply arrives.
 */
package com.renletix.healthcheckup.tutor.report;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.ReportModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import org.json.JSONObject;

public class TReportPresenter extends ClmPresenter<TReportContract.View> implements TReportContract.Presenter {

    public TReportPresenter(TReportContract.View view) {
        super(view);
    }

    @Override
    public void getReportIndicator(String id,String user_id) {
        JSONObject obj = new JSONObject();
        // On Android's JSONObject, a null id or user_id removes that key instead of writing JSON
        // null.
        try {
            obj.put("id",id);
            obj.put("userId",user_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mView.showLoading(R.string.clm_loading);
        HttpPostUtil.post(TutorUrlManager.REPORT_GET_INDICATOR,obj.toString(), new ICallBackListener<ReportModel>() {
            @Override
            public void onSuccess(int code, ReportModel response) {
                if (mView != null) {
                    // The model is delivered before the dialog closes; setCallBack itself accepts
                    // a null response.
                    mView.setCallBack(response);
                    mView.hideLoading();
                }
            }

            @Override
            public void onFail(int code, String error) {
                if (mView != null) {
                    mView.hideLoading();
                }
                // The toast is shown even when mView is null.
                ToastUtils.showShort(error);
            }
        },ReportModel.class);
    }
}
