/*
 * Fetches one page of medical examination reports for a user. loadReport can show a loading
 * dialog, posts userId, page and pageSize as JSON to the report list endpoint, and hands the
 * parsed MedicalReportModel back to the view. Both outcomes hide the loading state first, so the
 * dialog and pull indicators stop whether the request succeeds or fails.
 */
package com.renletix.healthcheckup.tutor.home.medical;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.MedicalReportModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import io.reactivex.Observable;

import org.json.JSONObject;

public class TMedicalReportPresenter extends ClmPresenter<TMedicalReportContract.View> implements TMedicalReportContract.Presenter {

    private Observable<Boolean> mRefreshObservable;

    public TMedicalReportPresenter(TMedicalReportContract.View view) {
        super(view);
    }
    @Override
    public void loadReport(long userId, int page , int pagesize,boolean loading) {
        // In the shown caller only the initial load passes true; refresh and load-more requests
        // run without the dialog.
        if (loading) {
            mView.showLoading(R.string.clm_loading);
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("page", page);
            jsonObject.put("pageSize", pagesize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpPostUtil.post(TutorUrlManager.MEDICAL_EXAMINATION_REPORT_LIST,
                jsonObject.toString(), new ICallBackListener<MedicalReportModel>() {
                    @Override
                    public void onSuccess(int code, MedicalReportModel data) {
                        // The view is used only when mView is non-null. hideLoading runs before
                        // setCallBack, so the indicators stop before the list is updated.
                        if (mView != null) {
                            mView.hideLoading();
                            mView.setCallBack(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                        // A failure message is shown as a short toast only when the server
                        // returned text, and the toast appears even when no view is attached.
                        if (!TextUtils.isEmpty(message)){
                            ToastUtils.showShort(message);
                        }

                    }
                }, MedicalReportModel.class);
    }
}
