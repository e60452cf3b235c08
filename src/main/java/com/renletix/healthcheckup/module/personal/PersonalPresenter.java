/*
 * Fetches a user's profile and uploads new page backgrounds, showing the view's loading indicator
 * while each request runs. Both requests follow the same sequence. First showLoading is called. On
 * success the indicator is hidden and the parsed answer goes to the view. On failure the indicator
 * is hidden and the message is shown as a toast. mView comes from ClmPresenter, and the callbacks
 * check it for null, so an answer that arrives once it is null only produces the failure toast.
 */
package com.renletix.healthcheckup.module.personal;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.personal.bean.PersonalModel;
import com.renletix.healthcheckup.module.personal.bean.UserBackgroundModel;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import java.util.List;

/**
 * 个人主页：用户资料，以及上传新的主页背景图。
 */
public class PersonalPresenter extends ClmPresenter<PersonalContract.View> implements PersonalContract.Presenter {

    public PersonalPresenter(PersonalContract.View view) {
        super(view);
    }

    @Override
    public void loadUserInfo(long userId) {
        // mView is used here without a null check, so the view must still be attached when this is
        // called.
        mView.showLoading(R.string.clm_loading);
        // Every "{id}" in the URL template is replaced with the decimal user id. For example,
        // userId 42 puts "42" there.
        HttpGetUtil.get(UrlManager.USER_INFO_URL.replace("{id}", userId + ""), "", new ICallBackListener<PersonalModel>() {
            @Override
            public void onSuccess(int code, PersonalModel data) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.setUserInfoBack(data);
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (mView != null) {
                    mView.hideLoading();
                }
                // The toast is shown even when the view is gone, because ToastUtils needs no view.
                ToastUtils.showShort(message);
            }
        }, PersonalModel.class);
    }

    /**
     * backgrounds are local image files; the answer holds their addresses on the server.
     */
    @Override
    public void userBackground(List<String> backgrounds) {
        // As in loadUserInfo, this requires a non-null view at call time.
        mView.showLoading(R.string.clm_loading);
        // The list is passed on as given. An empty list is not checked here.
        HttpPostUtil.uploadMultiFiles("background", UrlManager.USER_BACKGROUND_URL, backgrounds, "{}",
                new ICallBackListener<UserBackgroundModel>() {
                    @Override
                    public void onSuccess(int code, UserBackgroundModel data) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.setUserBackGround(data);
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                        ToastUtils.showShort(message);
                    }
                }, UserBackgroundModel.class);
    }
}
