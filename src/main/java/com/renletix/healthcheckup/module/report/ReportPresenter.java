/*
 * Fetches the report indicator for one profile and hands it to the report view, showing a loading
 * state while the request is in flight.
 */
package com.renletix.healthcheckup.module.report;

import android.util.Log;

import com.renletix.healthcheckup.bean.ReportModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

public class ReportPresenter extends ClmPresenter<ReportContract.View> implements ReportContract.Presenter {
    public ReportPresenter(ReportContract.View view) {
        super(view);
    }

    @Override
    public void getReportIndicator(String profileId) {
        // showLoading runs before the request; both callbacks hide it again as long as the view is
        // still set.
        mView.showLoading();
        // The profile ID goes into the URL by replacing the {id} placeholder; an empty string is
        // passed as the second argument.
        HttpGetUtil.get(UrlManager.REPORT_GET_INDICATOR.replace("{id}", profileId), "",
                new ICallBackListener<ReportModel>() {
                    @Override
                    public void onSuccess(int code, ReportModel model) {
                        // mView is checked because the reply arrives later and the view may by
                        // then be null.
                        if (mView != null) {
                            mView.hideLoading();
                            mView.setCallBack(model);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Failures are only logged; the view gets no error callback, just
                        // hideLoading.
                        Log.i("sulk","onFail:" + msg);
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                },ReportModel.class);
    }
}
