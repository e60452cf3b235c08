/*
 * Fetches the latest shared report for the view. It shows the loading dialog, sends a GET to
 * SHARE_LATEST_URL with an empty parameter string, and on reply hides the dialog, passing the
 * parsed model to setCallBack on success. mView is checked in both callbacks because the reply
 * comes later, when the view may be gone.
 */
package com.renletix.healthcheckup.module.report.share;

import android.util.Log;

import com.renletix.healthcheckup.bean.ShareNewReportModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

public class ShareNewReportPresenter extends ClmPresenter<ShareNewReportContract.View> implements ShareNewReportContract.Presenter {

    public ShareNewReportPresenter(ShareNewReportContract.View view) {
        super(view);
    }

    @Override
    public void getReportIndicator() {
        mView.showLoading();
        HttpGetUtil.get(UrlManager.SHARE_LATEST_URL, "", new ICallBackListener<ShareNewReportModel>() {
            @Override
            public void onSuccess(int code, ShareNewReportModel result) {
                if (mView != null) {
                    mView.hideLoading();
                    // result may be null; setCallBack then shows a toast and closes the screen.
                    mView.setCallBack(result);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // A failure only logs and hides the dialog, leaving the fragment's empty view on
                // screen.
                Log.i("sulk", "onFail:" + msg);
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        }, ShareNewReportModel.class);
    }
}
