/*
 * Runs the two GET requests behind the plan screen and hands the results to the view. Each call
 * shows the progress dialog first and hides it in both callbacks. The mView null checks skip any
 * callback that arrives after the view is gone. loadPlanInfo delivers its data before hiding the
 * dialog. getIsMeasure hides the dialog first, so the weigh-in dialog or the next screen opens
 * after the progress dialog is gone.
 */
package com.renletix.healthcheckup.module.home.plan;

import com.renletix.healthcheckup.bean.PlanMeasureModel;
import com.renletix.healthcheckup.bean.PlanModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;
import com.renletix.healthcheckup.util.ToastUtil;

public class PlanPresenter extends ClmPresenter<PlanContract.View> implements PlanContract.Presenter {
    public PlanPresenter(PlanContract.View view) {
        super(view);
    }

    @Override
    public void loadPlanInfo() {
        mView.showLoading();
        // An empty string is passed as the request parameters.
        HttpGetUtil.get(UrlManager.PLAN_LIST_URL, "", new ICallBackListener<PlanModel>() {
            @Override
            public void onSuccess(int code, PlanModel model) {
                if (mView != null) {
                    mView.setCallBack(model);
                    mView.hideLoading();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null){
                    mView.hideLoading();
                    // A failed list load shows the server's message, while a failed weigh-in check
                    // only hides the progress dialog.
                    ToastUtil.showToast(msg);
                }
            }
        }, PlanModel.class);
    }

    @Override
    public void getIsMeasure() {
        mView.showLoading();
        HttpGetUtil.get(UrlManager.PLAN_MEASURE_URL, "", new ICallBackListener<PlanMeasureModel>() {
            @Override
            public void onSuccess(int code, PlanMeasureModel model) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.setMeasureCallBack(model);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        }, PlanMeasureModel.class);
    }
}
