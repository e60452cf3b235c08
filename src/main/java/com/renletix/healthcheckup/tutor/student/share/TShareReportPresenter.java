/*
 * Loads the share data for one user and passes it to the view. loadShare shows the loading dialog,
 * sends an HTTP GET to the share URL with the {userId} placeholder filled in, and expects a
 * ShareModel back. On success it hides the dialog and calls callBackShare. On failure it shows the
 * error message and hides the dialog. Both callbacks check mView first, so nothing runs against a
 * view that is gone.
 */
package com.renletix.healthcheckup.tutor.student.share;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.ShareModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

public class TShareReportPresenter extends ClmPresenter<TShareReportContract.View> implements TShareReportContract.Presenter {

    public TShareReportPresenter(TShareReportContract.View view) {
        super(view);
    }

    @Override
    public void loadShare(String userId) {
        mView.showLoading(R.string.clm_loading);
        HttpGetUtil.get(
                TutorUrlManager.SHARE_USER_REDUCE_URL.replace("{userId}", userId),
                "",
                new ICallBackListener<ShareModel>() {
                    @Override
                    public void onSuccess(int code, ShareModel shareModel) {
                        if (mView != null) {
                            mView.hideLoading();
                            // The model may be null; callBackShare handles that case by closing
                            // the screen.
                            mView.callBackShare(shareModel);
                        }
                    }

                    @Override
                    public void onFail(int i, String msg) {
                        if (mView != null) {
                            ToastUtils.showShort(msg);
                            mView.hideLoading();
                        }
                    }
                }, ShareModel.class
        );
    }
}
