/*
 * Sends the waist and hip measurements to the save endpoint as a JSON body and passes the outcome
 * to the view. It shows a loading dialog before the request. On success it hides the dialog and
 * hands the parsed WhrDetailModel to the view. On failure it hides the dialog and shows a toast
 * with the error text if there is any.
 */
package com.renletix.healthcheckup.module.home.body.save;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.WhrDetailModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import org.json.JSONObject;

public class SaveBodyPresenter extends ClmPresenter<SaveBodyContract.View> implements SaveBodyContract.Presenter {

    public SaveBodyPresenter(SaveBodyContract.View view) {
        super(view);
    }

    @Override
    public void saveBody(double waist, double hipline) {
        mView.showLoading(R.string.clm_loading);
        JSONObject jsonObject = new JSONObject();
        // A failed put is only logged, and the request is still sent with whatever keys were
        // already added.
        try {
            jsonObject.put("waist", waist);
            jsonObject.put("hipline", hipline);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpPostUtil.post(UrlManager.WHR_SAVE, jsonObject.toString(), new ICallBackListener<WhrDetailModel>() {
            @Override
            public void onSuccess(int type, WhrDetailModel model) {
                // The view may be gone by the time the response arrives, so it is checked before
                // use.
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
                // The error toast does not go through mView, so it still appears when the view is
                // gone.
                if (!TextUtils.isEmpty(error)) {
                    ToastUtils.showShort(error);
                }
            }
        }, WhrDetailModel.class);
    }
}
