/*
 * Logs the user out for the settings screen: logOut shows the loading state and posts an empty
 * body to the logout URL. On success it clears the stored isLogin flag, then hides loading and
 * calls logOutSuccess on the view; on failure only the loading state is hidden. loadUserInfo has
 * no body.
 */
package com.renletix.healthcheckup.tutor.me.set;

import com.blankj.utilcode.util.SPUtils;
import com.renletix.healthcheckup.bean.ResponseBean;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

/**
 * 设置页面
 */
public class TSetPresenter extends ClmPresenter<TSetContract.View> implements
        TSetContract.Presenter {

    public TSetPresenter(TSetContract.View view) {
        super(view);
    }

    @Override
    public void loadUserInfo() {
    }

    @Override
    public void logOut() {
        // mView is used here without a null check, so logOut must be called while the view is
        // attached; only the callbacks guard against a gone view.
        mView.showLoading();
        HttpPostUtil.post(TutorUrlManager.LOGOUT_URL, "",
                new ICallBackListener<ResponseBean>() {
                    @Override
                    public void onSuccess(int errCode, ResponseBean data) {
                        // The login flag is cleared only after a successful response, also when
                        // the view is already gone. On failure the user stays logged in.
                        SPUtils.getInstance().put("isLogin", false);
                        if (mView != null) {
                            mView.hideLoading();
                            mView.logOutSuccess();
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                }, ResponseBean.class);
    }

}
