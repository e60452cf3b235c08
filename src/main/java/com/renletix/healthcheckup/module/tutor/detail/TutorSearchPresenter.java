/*
 * Runs the network calls for the tutor search view: loading a profile by id, following a tutor and
 * unfollowing one. Each call first shows the view's loading dialog and then sends a GET, POST or
 * DELETE request through the HTTP helpers. Each callback checks that mView is still attached
 * before it hides the dialog and reports the result.
 */
package com.renletix.healthcheckup.module.tutor.detail;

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

public class TutorSearchPresenter extends ClmPresenter<TutorSearchContract.View> implements TutorSearchContract.Presenter {
    public TutorSearchPresenter(TutorSearchContract.View view) {
        super(view);
    }

    @Override
    public void loadTutorProfile(long id) {
        // {id} in the profile URL template is replaced with the number, so id 7 puts "7" in its
        // place.
        mView.showLoading(R.string.clm_loading);
        HttpGetUtil.get(UrlManager.TUTOR_PROFILE_URL.replace("{id}", id + ""), "", new ICallBackListener<TutorDetailModel>() {
            @Override
            public void onSuccess(int statusCode, final TutorDetailModel bean) {
                // Responses can arrive after the view has detached, so every callback checks mView
                // first.
                if (mView != null) {
                    // The data is handed over before the dialog is hidden.
                    mView.setTutorProfileBallBack(bean);
                    mView.hideLoading();
                }
            }

            @Override
            public void onFail(int statusCode, final String errorMsg) {
                if (mView != null) {
                    mView.hideLoading();
                    // A failed profile load shows the error text in a long toast.
                    ToastUtils.showLong(errorMsg);
                }
            }
        }, TutorDetailModel.class);
    }

    @Override
    public void followTutor(long id) {
        // Builds the body {"tutorId": id}, for example {"tutorId":7}. JSONObject.put declares a
        // checked exception, which is why the try block is there.
        JSONObject object = new JSONObject();
        try {
            object.put("tutorId", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mView.showLoading(R.string.clm_loading);
        HttpPostUtil.post(UrlManager.TUTOR_FOCUS_URL, object.toString(), new ICallBackListener<ResponseBean>() {
            @Override
            public void onSuccess(int statusCode, final ResponseBean bean) {
                if (mView != null) {
                    mView.followSuccess();
                    mView.hideLoading();
                }
            }

            @Override
            public void onFail(int statusCode, final String errorMsg) {
                // A failed follow only closes the dialog and shows no message, unlike the other
                // two calls.
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        }, ResponseBean.class);
    }

    @Override
    public void unfollowTutor(long tutorId) {
        mView.showLoading(R.string.clm_loading);
        // Unfollowing sends a DELETE request with the id in the path and an empty body.
        HttpPostUtil.delete(UrlManager.TUTOR_CANCEL_FOCUS_URL.replace("{id}", tutorId + ""),
                "", new ICallBackListener<ResponseBean>() {
                    @Override
                    public void onSuccess(int statusCode, final ResponseBean bean) {
                        if (mView != null) {
                            mView.unfollowSuccess();
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public void onFail(int statusCode, final String errorMsg) {
                        if (mView != null) {
                            mView.hideLoading();
                            // A failed unfollow reports the error in a short toast.
                            ToastUtils.showShort(errorMsg);
                        }
                    }
                }, ResponseBean.class);
    }
}
