/*
 * Loads the comparison data for the share screen and passes it to the view. loadShare shows the
 * loading dialog and sends a GET to the contrast share URL. On success it hides the dialog and
 * hands the result, which may be null, to callBackShare. On failure it shows the error text and
 * hides the dialog.
 */
package com.renletix.healthcheckup.module.report.share;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.ShareModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

public class ShareReportPresenter extends ClmPresenter<ShareReportContract.View> implements ShareReportContract.Presenter {

    public ShareReportPresenter(ShareReportContract.View view) {
        super(view);
    }

    @Override
    public void loadShare() {
        mView.showLoading(R.string.clm_loading);
        HttpGetUtil.get(UrlManager.CONTRAST_SHARE_URL, "", new ICallBackListener<ShareModel>() {
            @Override
            public void onSuccess(int what, ShareModel data) {
                // Guards against the view having been cleared before the reply arrives.
                if(mView == null) return;
                mView.hideLoading();
                mView.callBackShare(data);
            }

            @Override
            public void onFail(int what, String result) {
                if(mView == null) return;
                ToastUtils.showShort(result);
                mView.hideLoading();
            }
        }, ShareModel.class);
    }
}
