/*
 * Builds the message-list request for one page and posts it with HttpPostUtil. On success the view
 * first hides its loading state and then receives the parsed MessageModel through callBack; on
 * failure it hides loading and the reason is shown as a toast.
 */
package com.renletix.healthcheckup.tutor.me.message;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.MessageModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;
import com.renletix.healthcheckup.util.VersionUtil;

import org.json.JSONObject;

public class TAppMessagePresenter extends ClmPresenter<TAppMessageContract.View> implements TAppMessageContract.Presenter {


    public TAppMessagePresenter(TAppMessageContract.View view) {
        super(view);
    }

    @Override
    public void getMessageList(boolean showLoading, int page, int pageSize) {
        //1.loading
        if (showLoading){
            mView.showLoading(R.string.clm_loading);
        }

        // The body carries the app version code, a fixed platform name, and the page and page size
        // given by the caller.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("versionCode", VersionUtil.getVersionCode(mView.getContext()));
            jsonObject.put("appType", "ANDROID");
            jsonObject.put("page", page);
            jsonObject.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpPostUtil.post(UrlManager.MESSAGE_LIST_URL, jsonObject.toString(), new ICallBackListener<MessageModel>() {
            @Override
            public void onSuccess(int status_code, MessageModel bean) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.callBack(bean);
                }
            }

            @Override
            public void onFail(int status_code, String reason) {
                if (mView != null) {
                    mView.hideLoading();
                    // Failure never reaches callBack, so the view's page and list stay as they
                    // were.
                    ToastUtils.showShort(reason);
                }
            }
        }, MessageModel.class);
    }
}
