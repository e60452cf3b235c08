/*
 * Carries out logout for the settings screen. logOut shows the loading dialog and posts an empty
 * body to the logout URL. The callback then hides the dialog and, on success, tells the view to
 * move to login. loadUserInfo does nothing.
 */
package com.renletix.healthcheckup.module.me.set;

import com.blankj.utilcode.util.SPUtils;
import com.renletix.healthcheckup.bean.ResponseBean;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

public class SetPresenter extends ClmPresenter<SetContract.View> implements SetContract.Presenter{

    public SetPresenter(SetContract.View view) {
        super(view);
    }

    @Override
    public void loadUserInfo() {
    }

    @Override
    public void logOut() {
        mView.showLoading();
        // Both callbacks check mView for null, because the view may be gone before the response
        // arrives. On failure isLogin is not touched and the user stays on the settings screen.
        HttpPostUtil.post(UrlManager.LOGOUT_URL, "", new ICallBackListener<ResponseBean>() {
            @Override
            public void onSuccess(int tag, ResponseBean bean) {
                // isLogin is cleared on success, also when the view is already gone.
                SPUtils.getInstance().put("isLogin", false);
                if (mView != null) {
                    mView.hideLoading();
                    mView.logOutSuccess();
                }
            }

            @Override
            public void onFail(int tag, String errMsg) {
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        }, ResponseBean.class);
    }
}
