/*
 * Posts waist and hipline as JSON to the ratio detail endpoint and passes the parsed
 * WhrDetailModel to the view, showing a loading dialog while the request runs.
 */
package com.renletix.healthcheckup.module.home.body.ratio;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.WhrDetailModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import org.json.JSONObject;

public class WhrRatioPresenter extends ClmPresenter<WhrRatioContract.View> implements WhrRatioContract.Presenter {

    public WhrRatioPresenter(WhrRatioContract.View view) {
        super(view);
    }

    @Override
    public void loadWhrDetail(double waist, double hipline) {
        mView.showLoading(R.string.clm_loading);
        JSONObject jsonObject = new JSONObject();
        // put rejects NaN and infinite doubles; such a failure is only logged, and the request
        // still goes out without that field.
        try {
            jsonObject.put("waist", waist);
            jsonObject.put("hipline", hipline);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpPostUtil.post(UrlManager.WHR_DETAIL, jsonObject.toString(), new ICallBackListener<WhrDetailModel>() {
            @Override
            public void onSuccess(int statusCode, WhrDetailModel response) {
                // mView may be null by the time the callback runs, so it is checked; a null
                // response is still passed on, and the fragment then leaves the screen as it was.
                if (mView != null) {
                    mView.hideLoading();
                    mView.setDataCallBack(response);
                }

            }

            @Override
            public void onFail(int statusCode, String result) {
                if (mView != null) {
                    mView.hideLoading();
                }
                // The toast shows the failure text only when it is non-empty, and it appears even
                // when the view is gone.
                if (!TextUtils.isEmpty(result)) {
                    ToastUtils.showShort(result);
                }
            }
        }, WhrDetailModel.class);
    }
}
