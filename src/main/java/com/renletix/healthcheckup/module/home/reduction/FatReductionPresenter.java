/*
 * Fetches the current user's health record info for the fat-reduction view and hands it back,
 * keeping a loading indicator up while the request runs.
 */
package com.renletix.healthcheckup.module.home.reduction;

import com.renletix.healthcheckup.bean.RecordModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

/**
 * desc   : 降脂降压
 */
public class FatReductionPresenter extends ClmPresenter<FatReductionContract.View> implements FatReductionContract.Presenter {
    public FatReductionPresenter(FatReductionContract.View view) {
        super(view);
    }

    @Override
    public void loadRecordsUserInfo() {
        mView.showLoading();
        HttpGetUtil.get(UrlManager.HEALTH_RECORDS_USER_INFO_URL, "", new ICallBackListener<RecordModel>() {
            @Override
            public void onSuccess(int what, RecordModel data) {
                // The view may be gone when the response arrives, so each callback checks mView
                // before using it. On failure only the indicator is dismissed, and the view keeps
                // its previous perfect value.
                if (mView != null) {
                    mView.setUserInfo(data);
                    mView.hideLoading();
                }
            }

            @Override
            public void onFail(int what, String data) {
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        }, RecordModel.class);
    }
}
