/*
 * Loads one report detail over HTTP. The view's loading dialog is shown first and hidden in both
 * the success and the failure callback. On success the parsed model goes to the view; on failure a
 * non-empty message is shown as a toast.
 */
package com.renletix.healthcheckup.tutor.home.medical.detail;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.MedicalReportDetailModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

public class TMedicalReportDetailPresenter extends ClmPresenter<TMedicalReportDetailContract.View> implements TMedicalReportDetailContract.Presenter {

    public TMedicalReportDetailPresenter(TMedicalReportDetailContract.View view) {
        super(view);
    }

    @Override
    public void loadReportDetail(long id) {
        mView.showLoading(R.string.clm_loading);
        // The {id} placeholder in the URL template is replaced with the decimal id, so id 42 puts
        // "42" in its place. The response body is parsed as MedicalReportDetailModel.
        HttpGetUtil.get(TutorUrlManager.MEDICAL_EXAMINATION_REPORT_DETAIL.replace("{id}",""+id), "", new ICallBackListener<MedicalReportDetailModel>() {

            @Override
            public void onSuccess(int unionId, MedicalReportDetailModel bean) {
                // Both callbacks skip the view when mView is null.
                if (mView != null) {
                    mView.hideLoading();
                    mView.setCallBack(bean);
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                if (mView != null) {
                    mView.hideLoading();
                }
                // The toast does not depend on mView, so it appears even when the view is gone.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showShort(message);
                }
            }
        }, MedicalReportDetailModel.class);
    }

}
