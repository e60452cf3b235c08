/*
 * Turns tutor-detail actions into HTTP requests and routes each outcome back to the view. Every
 * public method first shows a loading dialog on the inherited mView. It then issues a GET, POST or
 * DELETE whose URL comes from a UrlManager template, passing an anonymous ICallBackListener and
 * the class to parse the response into. On success the callback hands the parsed model or a
 * success signal to the view. On failure it shows the message as a toast, which bindingTutor and
 * unBindingTutor do only when the message is non-empty. Both paths hide the dialog and do nothing
 * when mView is null at callback time.
 */
package com.renletix.healthcheckup.module.tutor.detail;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.ResponseBean;
import com.renletix.healthcheckup.bean.TutorDetailModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import org.json.JSONObject;

public class TutorDetailPresenter extends ClmPresenter<TutorDetailContract.View> implements TutorDetailContract.Presenter {


    public TutorDetailPresenter(TutorDetailContract.View view) {
        super(view);
    }

    @Override
    public void loadTutorProfile(long tutorId) {
        mView.showLoading(R.string.clm_loading);
        HttpGetUtil.get(UrlManager.TUTOR_DETAIL_URL.replace("{id}", tutorId + ""), "", new ICallBackListener<TutorDetailModel>() {

            @Override
            public void onSuccess(int code, TutorDetailModel result) {
                if (mView != null) {
                    mView.setTutorProfileBallBack(result);
                    mView.hideLoading();
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (mView != null) {
                    mView.hideLoading();
                    ToastUtils.showLong(message);
                }
            }
        }, TutorDetailModel.class);
    }

    @Override
    public void followTutor(long masterId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tutorId", masterId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mView.showLoading(R.string.clm_loading);
        HttpPostUtil.post(UrlManager.TUTOR_FOCUS_MASTER_TUTOR_URL, jsonObject.toString(), new ICallBackListener<ResponseBean>() {

            @Override
            public void onSuccess(int code, ResponseBean result) {
                if (mView != null) {
                    mView.followSuccess();
                    mView.hideLoading();
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (mView != null) {
                    ToastUtils.showShort(message);
                    mView.hideLoading();
                }
            }
        }, ResponseBean.class);
    }

    @Override
    public void unfollowTutor(long masterId) {
        mView.showLoading(R.string.clm_loading);
        HttpPostUtil.delete(UrlManager.TUTOR_CANCEL_FOCUS_URL.replace("{id}", masterId + ""), "", new ICallBackListener<ResponseBean>() {

            @Override
            public void onSuccess(int code, ResponseBean result) {
                if (mView != null) {
                    mView.unfollowSuccess();
                    mView.hideLoading();
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (mView != null) {
                    mView.hideLoading();
                    ToastUtils.showShort(message);
                }
            }
        }, ResponseBean.class);
    }

    @Override
    public void bindingTutor(long masterId) {
        mView.showLoading(R.string.clm_loading);
        HttpGetUtil.get(UrlManager.TUTOR_BINDING.replace("{tutorId}", masterId + ""), "", new ICallBackListener<ResponseBean>() {

            @Override
            public void onSuccess(int code, ResponseBean result) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.bindingSuccess();
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (mView != null) {
                    mView.hideLoading();
                    // TextUtils.isEmpty covers both null and "", so a failure without text only
                    // hides the dialog.
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtils.showShort(message);
                    }
                }
            }
        }, ResponseBean.class);
    }

    @Override
    public void unBindingTutor(long masterId) {
        mView.showLoading(R.string.clm_loading);
        HttpGetUtil.get(UrlManager.RELIEVE_UNBIND_URL.replace("{id}", masterId + ""), "", new ICallBackListener<ResponseBean>() {

            @Override
            public void onSuccess(int code, ResponseBean result) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.unBindingSuccess();
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (mView != null) {
                    mView.hideLoading();
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtils.showShort(message);
                    }

                }
            }
        }, ResponseBean.class);
    }
}
