/*
 * Makes the network calls for the choose steps. It asks the server whether a measured weight
 * exists, and it posts the finished plan as JSON built from the values PlanUtil collected across
 * the steps. Each request shows the view's loading dialog first and hides it in both callbacks,
 * and view updates happen only while mView is set.
 */
package com.renletix.healthcheckup.module.home.plan;

import android.support.annotation.NonNull;

import com.renletix.healthcheckup.bean.PlanMeasureModel;
import com.renletix.healthcheckup.bean.ResponseBean;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.home.plan.util.PlanUtil;
import com.renletix.healthcheckup.mvp.ClmPresenter;
import com.renletix.healthcheckup.util.ToastUtil;

import org.json.JSONObject;

public class CommonChoosePresenter extends ClmPresenter<CommonChooseContract.View>
        implements CommonChooseContract.Presenter {
    public CommonChoosePresenter(@NonNull CommonChooseContract.View view) {
        super(view);
    }

    @Override
    public void loadPlanInfo() {

    }

    @Override
    public void getIsMeasure() {
        mView.showLoading();
        // GET with an empty parameter string; the response is parsed into a PlanMeasureModel and
        // handed to the view as it is, null included.
        HttpGetUtil.get(UrlManager.PLAN_MEASURE_URL, "",
                new ICallBackListener<PlanMeasureModel>() {
                    @Override
                    public void onSuccess(int code, PlanMeasureModel responseBody) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.setMeasureCallBack(responseBody);
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                }, PlanMeasureModel.class);

    }

    @Override
    public void uploadPlan() {
        // The body has the keys targetWeight, useDay and originalWeight, taken from PlanUtil. An
        // exception from put is printed and not rethrown, so the request still goes out with the
        // keys added before the failure.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("targetWeight", PlanUtil.newInstance().getUploadTargetWeight());
            jsonObject.put("useDay", PlanUtil.newInstance().getUseDay());
            jsonObject.put("originalWeight", PlanUtil.newInstance().getUploadOriginalWeight());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mView.showLoading();
        HttpPostUtil.post(UrlManager.REDUCTION_PLAN_URL, jsonObject.toString(),
                new ICallBackListener<ResponseBean>() {
                    @Override
                    public void onSuccess(int code, ResponseBean responseBody) {
                        if (mView != null) {
                            // The view is told about success before the loading dialog is hidden.
                            mView.uploadPlanSuccess();
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                        // The server's message is shown as a toast even when there is no view.
                        ToastUtil.showToast(message);
                    }
                }, ResponseBean.class);
    }
}
