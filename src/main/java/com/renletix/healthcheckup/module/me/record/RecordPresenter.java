/*
 * Loads the user's profile for RecordFragment. loadUserInfo shows the loading dialog and issues a
 * GET to the health records user info URL, parsed as RecordModel.
 */
package com.renletix.healthcheckup.module.me.record;

import com.renletix.healthcheckup.bean.RecordModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

public class RecordPresenter extends ClmPresenter<RecordContract.View> implements RecordContract.Presenter {

    public RecordPresenter(RecordContract.View view) {
        super(view);
    }

    @Override
    public void loadUserInfo() {
        mView.showLoading();
        HttpGetUtil.get(UrlManager.HEALTH_RECORDS_USER_INFO_URL, "", new ICallBackListener<RecordModel>() {
            @Override
            public void onSuccess(int backTime, RecordModel result) {
                if (null != mView) {
                    // On success the data is set before the dialog is hidden. On failure the
                    // dialog is only hidden, so no message appears and the views stay unchanged.
                    mView.setUserInfo(result);
                    mView.hideLoading();
                }
            }

            @Override
            public void onFail(int backTime, String result) {
                if (null != mView) {
                    mView.hideLoading();
                }
            }
        },RecordModel.class);
    }
}
