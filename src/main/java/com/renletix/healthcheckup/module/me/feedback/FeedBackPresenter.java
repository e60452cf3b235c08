/*
 * Sends a feedback entry: upLoad shows a loading dialog, builds a JSON object with the app
 * version, system version, device model, a fixed system and feedback type and the user's text, and
 * posts it with the image paths through HttpPostUtil. The reply goes back to the view through
 * hideLoading and then uploadSuccess or uploadFailed.
 */
package com.renletix.healthcheckup.module.me.feedback;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.ResponseBean;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;
import com.renletix.healthcheckup.util.VersionUtil;

import java.util.List;

import org.json.JSONObject;

/**
 *描述        反馈的业务逻辑类
 */
public class FeedBackPresenter extends ClmPresenter<FeedBackContract.View> implements
        FeedBackContract.Presenter {
    public FeedBackPresenter(FeedBackContract.View feedBackView) {
        super(feedBackView);
    }

    @Override
    public void upLoad(List<String> files, String content) {
        // The dialog is shown before the request starts, and both callbacks dismiss it while the
        // view is still present.
        mView.showLoading(R.string.clm_loading);
        JSONObject data = new JSONObject();
        try {
            data.put("version", VersionUtil.getVersionName(mView.getContext()));
            data.put("system", 0);
            data.put("systemVersion", Build.VERSION.RELEASE);
            data.put("device", Build.MODEL);
            data.put("feedbackType", 1);
            data.put("content", content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON is sent as text alongside the file list under the key "feedback_image" to
        // FEEDBACK_SAVE, and the reply is parsed as a ResponseBean.
        HttpPostUtil.uploadMultiFiles("feedback_image", UrlManager.FEEDBACK_SAVE,
                files, data.toString(), new ICallBackListener<ResponseBean>() {
                    @Override
                    public void onSuccess(int code, ResponseBean o) {
                        // The view may be gone by the time the reply arrives, so it is checked
                        // before use.
                        if (mView != null) {
                            mView.hideLoading();
                            mView.uploadSuccess();
                        }
                    }

                    @Override
                    public void onFail(int code, String str) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.uploadFailed();
                        }
                        // The server's message is shown as a toast even when the view is gone, and
                        // nothing is shown when it is empty.
                        if (!TextUtils.isEmpty(str)) {
                            ToastUtils.showShort(str);
                        }
                    }
                }, ResponseBean.class);
    }
}
