/*
 * Fetches one page of a user's waist-hip ratio records from the tutor server and hands the parsed
 * result to the list screen. The request is a JSON body with page, pageSize and userId. On success
 * the view's loading state is cleared before the data is delivered; on failure only the loading
 * state is cleared, and any message is shown as a toast.
 */
package com.renletix.healthcheckup.tutor.student.whr;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.WhrModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import io.reactivex.Observable;

import org.json.JSONObject;

public class TEntryBodyPresenter extends ClmPresenter<TEntryBodyContract.View> implements TEntryBodyContract.Presenter {
    private Observable<Boolean> mRefreshObservable;

    public TEntryBodyPresenter(TEntryBodyContract.View view) {
        super(view);


    }

    @Override
    public void loadWhrList(long userId, int page, int pageSize, boolean showLoading) {
        // The view gets a dialog only when asked for one; refresh and load-more calls pass false.
        if (showLoading) {
            mView.showLoading(R.string.clm_loading);
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("userId", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpPostUtil.post(TutorUrlManager.WHR_LIST, jsonObject.toString(), new ICallBackListener<WhrModel>() {
            @Override
            public void onSuccess(int code, WhrModel data) {
                // The view may be gone by the time the response arrives, so each callback checks
                // it first; the toast on failure does not depend on the view.
                if (mView != null) {
                    mView.hideLoading();
                    mView.setCallBack(data);
                }

            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                }
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }


            }
        }, WhrModel.class);
    }

    @Override
    public void destroy() {
        super.destroy();

    }

}
