/*
 * Fetches a user's curve data and hands it to the view. loadCurve puts the user id into the URL
 * template and issues a GET with an empty second argument, asking for the reply as a CurveModel.
 * On success the model goes to the view through setCurveCallBack; on failure the presenter only
 * logs, so the view gets no callback.
 */
package com.renletix.healthcheckup.tutor.student.detail;

import android.util.Log;

import com.renletix.healthcheckup.bean.CurveModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

public class TCurvePresenter extends ClmPresenter<TCurveContract.View>
        implements TCurveContract.Presenter {
    public TCurvePresenter(TCurveContract.View view) {
        super(view);
    }

    @Override
    public void loadCurve(String userId) {

        HttpGetUtil.get(TutorUrlManager.HISTORY_RECORD_CURVE_URL.replace("{userId}", userId),
                "", new ICallBackListener<CurveModel>() {
                    @Override
                    public void onSuccess(int code, CurveModel model) {
                        Log.i("sulk", "loadCurve:success");
                        // mView can be null by the time the response callback runs, and in that
                        // case the model is dropped.
                        if (mView != null) {
                            mView.setCurveCallBack(model);
                        }

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        Log.i("sulk", "loadCurve:onFail");
                    }
                },CurveModel.class);
    }
}
