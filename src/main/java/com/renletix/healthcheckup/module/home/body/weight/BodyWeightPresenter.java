/*
 * Uploads a manually entered weight to the weight-record endpoint, with the app's version name in
 * the same JSON body. It shows a loading dialog first. On success it hides the dialog and hands
 * the parsed BodyWeightModel to the view. On failure it hides the dialog and shows a toast with
 * the error message if there is any.
 */
package com.renletix.healthcheckup.module.home.body.weight;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.BodyWeightModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;
import com.renletix.healthcheckup.util.VersionUtil;

import org.json.JSONObject;

public class BodyWeightPresenter extends ClmPresenter<BodyWeightContract.View> implements BodyWeightContract.Presenter {

    public BodyWeightPresenter(BodyWeightContract.View view) {
        super(view);
    }

    @Override
    public void uploadWeightRecord(double weight) {
        mView.showLoading(R.string.clm_loading);
        JSONObject jsonObject = new JSONObject();
        // If a put throws, the error is only logged and the request still goes out with the keys
        // already added.
        try {
            jsonObject.put("weight", weight);
            // The version name is read through the application context, so it does not depend on
            // the view's context.
            jsonObject.put("appVersion", VersionUtil.getVersionName(HTApp.getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpPostUtil.post(UrlManager.WEIGHT_RECORD_MANUAL, jsonObject.toString(), new ICallBackListener<BodyWeightModel>() {
            @Override
            public void onSuccess(int type, BodyWeightModel model) {
                // Guards against a view that has gone away before the response arrives.
                if (mView != null) {
                    mView.hideLoading();
                    mView.setCallBack(model);
                }
            }

            @Override
            public void onFail(int type, String error) {
                if (mView != null) {
                    mView.hideLoading();
                }
                // The error toast does not depend on mView, so it still shows after the view is
                // gone.
                if (!TextUtils.isEmpty(error)) {
                    ToastUtils.showShort(error);
                }
            }
        }, BodyWeightModel.class);
    }
}
