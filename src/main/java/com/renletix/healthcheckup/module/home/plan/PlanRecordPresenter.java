/*
 * Fetches finished plans for the history screen with a single GET request. The progress dialog
 * shows before the request and is hidden in both callbacks. A null mView skips the callback.
 */
package com.renletix.healthcheckup.module.home.plan;

import com.renletix.healthcheckup.bean.PlanEndListModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

public class PlanRecordPresenter extends ClmPresenter<PlanRecordContract.View> implements PlanRecordContract.Presenter {
    public PlanRecordPresenter(PlanRecordContract.View view) {
        super(view);
    }

    @Override
    public void loadPlanFinishList() {
        mView.showLoading();
        HttpGetUtil.get(UrlManager.PLAN_END_LIST_URL, "", new ICallBackListener<PlanEndListModel>() {
            @Override
            public void onSuccess(int code, PlanEndListModel model) {
                if (mView != null) {
                    mView.hideLoading();
                    // The dialog is hidden before the list is delivered, and failures show nothing
                    // beyond hiding it.
                    mView.setCallBack(model);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        }, PlanEndListModel.class);
    }
}
