/*
 * Drives the student home page: it checks for an app update, loads summary information and posts a
 * reminder request, each through an HTTP helper whose callbacks update the view. The update check
 * posts the app's version name, version code and platform. The view hears of it only when a model
 * comes back, and failures are ignored. Summary loading and reminders show a loading dialog, hide
 * it on either outcome and toast any non-empty message. For a tutor, a unit-change or
 * login-success event refreshes the view and reloads the summary; destroy unregisters both events.
 */
package com.renletix.healthcheckup.tutor.student;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.InformationModel;
import com.renletix.healthcheckup.bean.ResponseBean;
import com.renletix.healthcheckup.bean.UpdateModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.callback.INewCallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.login.util.LoginUtil;
import com.renletix.healthcheckup.mvp.ClmPresenter;
import com.renletix.healthcheckup.util.RxBusUtil;
import com.renletix.healthcheckup.util.VersionUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

/**
 * 学员主页 presenter
 */

public class TStudentPresenter extends ClmPresenter<TStudentContract.View> implements
        TStudentContract.Presenter {

    private Observable<Boolean> mUnitObservable;
    private Observable<Boolean> mLoginObservable;

    public TStudentPresenter(TStudentContract.View view) {
        super(view);
        initEvent();
    }

    @Override
    public void update() {
        JSONObject object = null;
        try {
            object = new JSONObject();
            // The version values are read through the view's context, so mView must be set when
            // update is called; only the callbacks elsewhere check it for null.
            object.put("version", VersionUtil.getVersionName(mView.getContext()));
            object.put("code", VersionUtil.getVersionCode(mView.getContext()));
            object.put("platform", "ANDROID");
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpPostUtil.post(UrlManager.UPDATE_URL, object.toString(), new ICallBackListener<UpdateModel>() {
            @Override
            public void onSuccess(int errorCode, UpdateModel response) {
                // A null response is dropped and onFail is empty, so the view is told only when
                // the server returns a model.
                if (response != null) mView.updateCallBack(response);
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {

            }
        }, UpdateModel.class);
    }

    @Override
    public void loadInformation() {
        // Shown before the request; both callbacks hide it if the view is still attached.
        mView.showLoading(R.string.clm_loading);
        HttpGetUtil.get(TutorUrlManager.SUMMARIZED_INFORMATION_URL, "", new
                ICallBackListener<InformationModel>() {
                    @Override
                    public void onSuccess(int errorCode, InformationModel data) {
                        if (mView != null) {
                            mView.informationCallBack(data);
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        // The toast does not go through mView, so it appears even after the view
                        // has gone.
                        if (!TextUtils.isEmpty(errorMessage)) ToastUtils.showShort(errorMessage);
                        if (mView != null) mView.hideLoading();
                    }
                }, InformationModel.class);
    }

    @Override
    public void oneKeyAlert() {
        mView.showLoading(R.string.clm_loading);
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put("type", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // post2 gives onSuccess the server message as well as the data. Only the message is used,
        // as a toast.
        HttpPostUtil.post2(TutorUrlManager.TUTOR_REMINDERS_URL, object.toString(), new
                INewCallBackListener<ResponseBean>() {
                    @Override
                    public void onSuccess(int errorCode, String msg, ResponseBean data) {
                        if (mView != null) {
                            mView.hideLoading();
                            if (!TextUtils.isEmpty(msg)) ToastUtils.showShort(msg);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMessage) {
                        if (mView != null) mView.hideLoading();
                        // As in loadInformation, the failure toast does not depend on the view
                        // still being attached.
                        if (!TextUtils.isEmpty(errorMessage)) ToastUtils.showShort(errorMessage);
                    }
                }, ResponseBean.class);
    }

    private void initEvent() {
        mUnitObservable = RxBusUtil.getInstance().register("CHANGE_UNIT");
        mCompositeDisposable.add(mUnitObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isUnit -> {
                    // Only a true event in a tutor session acts; false events and non-tutor
                    // sessions are ignored.
                    if (isUnit) {
                        if (LoginUtil.getIsTutor()) {
                            // The view refreshes first, then loadInformation shows its own dialog
                            // and fetches the summary.
                            if (mView != null) mView.onRefresh();
                            loadInformation();
                        }
                    }
                }));
        mLoginObservable = RxBusUtil.getInstance().register("LOGIN_SUCCESS");
        mCompositeDisposable.add(mLoginObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isRefresh -> {
                    if (isRefresh) {
                        if (LoginUtil.getIsTutor()) {
                            // Same reaction as a unit change, so either event ends in one summary
                            // reload.
                            if (mView != null) mView.onRefresh();
                            loadInformation();
                        }
                    }
                }));
    }

    @Override
    public void destroy() {
        super.destroy();
        // Each bus key is unregistered with the observable registered under it in initEvent.
        RxBusUtil.getInstance().unregister("CHANGE_UNIT", mUnitObservable);
        RxBusUtil.getInstance().unregister("LOGIN_SUCCESS", mLoginObservable);
    }
}
