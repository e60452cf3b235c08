/*
 * Fetches the health report for HealthReportFragment. loadHealthReport shows a loading dialog and
 * issues a GET to the health records result URL, parsed as HealthReportModel. On either outcome,
 * if mView is still set, the callback hides the dialog before acting on the result.
 */
package com.renletix.healthcheckup.module.me.record;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.HealthReportModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

public class HealthReportPresenter extends ClmPresenter<HealthReportContract.View> implements HealthReportContract.Presenter {

    public HealthReportPresenter(HealthReportContract.View view) {
        super(view);
    }

    @Override
    public void loadHealthReport() {
        mView.showLoading(R.string.clm_loading);
        HttpGetUtil.get(UrlManager.HEALTH_RECORDS_RESULT_URL, "", new ICallBackListener<HealthReportModel>() {
            @Override
            public void onSuccess(int backTime, HealthReportModel result) {
                // The view may be gone by the time the request returns, so each callback checks
                // mView first.
                if (null != mView) {
                    mView.hideLoading();
                    mView.setDataCallBack(result);
                }
            }

            @Override
            public void onFail(int backTime, String result) {
                if (null != mView) {
                    mView.hideLoading();
                    // An empty error text falls back to a fixed network-failure message; any other
                    // text is shown as returned.
                    if (TextUtils.isEmpty(result)) {
                        ToastUtils.showShort("加载失败，请检查网络是否正常!");
                    } else {
                        ToastUtils.showShort(result);
                    }
                }
            }
        },HealthReportModel.class);
    }
}
