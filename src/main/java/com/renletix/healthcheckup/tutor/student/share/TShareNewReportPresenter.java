/*
 * Loads the latest shared report for a student and hands it to the view. getReportIndicator shows
 * the loading dialog and requests the URL built from TutorUrlManager.SHARE_LATEST_URL. Either
 * outcome hides the dialog, and only success passes the parsed ShareNewReportModel on to
 * setCallBack.
 */
package com.renletix.healthcheckup.tutor.student.share;

import android.util.Log;

import com.renletix.healthcheckup.bean.ShareNewReportModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

public class TShareNewReportPresenter extends ClmPresenter<TShareNewReportContract.View> implements TShareNewReportContract.Presenter {

    public TShareNewReportPresenter(TShareNewReportContract.View mView) {
        super(mView);
    }

    @Override
    public void getReportIndicator(String recordId) {
        mView.showLoading();
        // Every "{userId}" in the template is replaced by the given id, so an id of "42" puts "42"
        // into that path segment.
        HttpGetUtil.get(TutorUrlManager.SHARE_LATEST_URL.replace("{userId}",recordId), "", new ICallBackListener<ShareNewReportModel>() {
            @Override
            public void onSuccess(int code, ShareNewReportModel data) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.setCallBack(data);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // Failure only logs and hides the dialog, so the view keeps its state from before
                // the load and the user sees no message.
                Log.i("sulk", "onFail:" + errMsg);
                if (mView != null)
                    mView.hideLoading();
            }
        }, ShareNewReportModel.class);
    }

}
