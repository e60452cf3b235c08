/*
 * Loads and deletes a single medical report for the detail view. Both calls show a loading dialog,
 * put the id into the {id} placeholder of the endpoint URL, and on either outcome hide the dialog
 * if the view is still attached. The load passes the parsed MedicalReportDetailModel to
 * setCallBack, while the delete only reports true or false through delSuccess. Non-empty server
 * error messages are toasted even if the view is gone.
 */
package com.renletix.healthcheckup.module.home.medical.detail;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.MedicalReportDetailModel;
import com.renletix.healthcheckup.bean.ResponseBean;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

public class MedicalReportDetailPresenter extends ClmPresenter<MedicalReportDetailContract.View> implements MedicalReportDetailContract.Presenter {


    public MedicalReportDetailPresenter(MedicalReportDetailContract.View view) {
        super(view);
    }

    @Override
    public void loadReportDetail(long id) {
        // Unlike the list load, this dialog is always shown, so mView must be non-null when the
        // call is made.
        mView.showLoading(R.string.clm_loading);
        // For id 42 the {id} token becomes "42"; the GET body is an empty string.
        HttpGetUtil.get(UrlManager.MEDICAL_EXAMINATION_REPORT_DETAIL.replace("{id}", "" + id), "", new ICallBackListener<MedicalReportDetailModel>() {

            @Override
            public void onSuccess(int type, MedicalReportDetailModel bean) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.setCallBack(bean);
                }
            }

            @Override
            public void onFail(int type, String errorMsg) {
                if (mView != null) {
                    mView.hideLoading();
                }

                if (!TextUtils.isEmpty(errorMsg)){
                    ToastUtils.showShort(errorMsg);
                }
            }
        }, MedicalReportDetailModel.class);
    }

    @Override
    public void deleteReportDetail(long id) {
        mView.showLoading(R.string.visitor_del_ing);
        // The delete sends an empty body; the response is parsed as ResponseBean, but its content
        // is not inspected, so any success callback counts as a deletion.
        HttpPostUtil.delete(UrlManager.MEDICAL_EXAMINATION_REPORT_DEL.replace("{id}", "" + id), 
                "", new ICallBackListener<ResponseBean>() {

            @Override
            public void onSuccess(int type, ResponseBean bean) {
                if (null != mView) {
                    mView.hideLoading();
                    mView.delSuccess(true);
                }
            }

            @Override
            public void onFail(int type, String errorMsg) {
                if (null != mView) {
                    mView.hideLoading();
                    // With false, the fragment skips its refresh post and stays open.
                    mView.delSuccess(false);
                }
                if (!TextUtils.isEmpty(errorMsg)){
                    ToastUtils.showShort(errorMsg);
                }
            }
        }, ResponseBean.class);
    }
}
