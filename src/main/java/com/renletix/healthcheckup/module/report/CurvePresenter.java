/*
 * Fetches the history curve data with a GET request, parses the reply into a CurveModel and hands
 * it to the attached view through setCurveCallBack.
 */
package com.renletix.healthcheckup.module.report;

import android.util.Log;

import com.renletix.healthcheckup.bean.CurveModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

public class CurvePresenter extends ClmPresenter<CurveContract.View> implements CurveContract.Presenter {
    public CurvePresenter(CurveContract.View view) {
        super(view);
    }

    @Override
    public void loadCurve() {
        HttpGetUtil.get(UrlManager.HISTORY_RECORD_CURVE_URL, "", new ICallBackListener<CurveModel>() {
            @Override
            public void onSuccess(int tag, CurveModel t) {
                Log.i("sulk", "loadCurve:success");
                // The view may be gone by the time the reply arrives, so the result is dropped
                // when mView is null.
                if (mView != null)
                    mView.setCurveCallBack(t);
            }

            @Override
            public void onFail(int tag, String msg) {
                // Failure is only logged, and the view is not told about it.
                Log.i("sulk", "loadCurve:onFail");
            }
        }, CurveModel.class);
    }
}
