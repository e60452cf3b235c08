/*
 * Fetches one user's health report with a GET request and delivers the parsed HealthReportModel to
 * the view. A loading dialog shows while the request runs, and a toast appears on failure.
 */
package com.renletix.healthcheckup.tutor.healthreport;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.HealthReportModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

public class THealthReportPresenter extends ClmPresenter<THealthReportContract.View> implements THealthReportContract.Presenter {

    public THealthReportPresenter(THealthReportContract.View view) {
        super(view);
    }

    @Override
    public void loadHealthReport(long mUserId) {
        mView.showLoading(R.string.clm_loading);
        // The decimal user id replaces every {userId} placeholder in the URL template; for
        // example, id 42 puts "42" in its place.
        HttpGetUtil.get(TutorUrlManager.HEALTH_REPORT_URL.replace("{userId}", "" + mUserId), "", new ICallBackListener<HealthReportModel>() {

            @Override
            public void onSuccess(int code, HealthReportModel healthReportModel) {
                if (mView != null) {
                    mView.hideLoading();
                    // A null model is passed through unchanged, and the view shows its empty
                    // prompt for it.
                    mView.setDataCallBack(healthReportModel);
                }

            }

            @Override
            public void onFail(int errorCode, String message) {
                if (mView != null) {
                    mView.hideLoading();
                    // A null or empty failure message falls back to a fixed network-error text.
                    if(TextUtils.isEmpty(message)){
                        ToastUtils.showShort("加载失败，请检查网络是否正常!");
                    }else {
                        ToastUtils.showShort(message);
                    }
                }

            }
        }, HealthReportModel.class);

    }

}
