/*
 * Sends feedback as one multipart upload. The text, the app version, the OS version and the device
 * model go as a JSON string, and each image path is attached under feedback_image. The view's
 * loading dialog is shown before the request and hidden in both callbacks, and the result goes to
 * uploadSuccess or uploadFailed.
 */
package com.renletix.healthcheckup.tutor.me.feedback;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.ResponseBean;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;
import com.renletix.healthcheckup.util.VersionUtil;

import java.util.List;

import org.json.JSONObject;

public class TFeedBackPresenter extends ClmPresenter<TFeedBackContract.View> implements
        TFeedBackContract.Presenter {
    public TFeedBackPresenter(TFeedBackContract.View view) {
        super(view);
    }

    @Override
    public void upLoad(List<String> urls, String content) {
        mView.showLoading(R.string.clm_loading);
        JSONObject object = new JSONObject();
        // system and feedbackType are fixed numbers. An exception from put is only printed, and
        // the request still goes out with whichever fields were added.
        try {
            object.put("version", VersionUtil.getVersionName(mView.getContext()));
            object.put("system", 0);
            object.put("systemVersion", Build.VERSION.RELEASE);
            object.put("device", Build.MODEL);
            object.put("feedbackType", 1);
            object.put("content", content);
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpPostUtil.uploadMultiFiles("feedback_image", TutorUrlManager.FEEDBACK_SAVE, urls, object.toString(), new ICallBackListener<ResponseBean>() {
            @Override
            public void onSuccess(int code, ResponseBean obj) {
                // The null check skips the view calls if mView has been cleared before the
                // response arrives.
                if (mView != null) {
                    mView.hideLoading();
                    mView.uploadSuccess();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.uploadFailed();
                }
                // The server message is shown as a toast even when the view is gone; an empty or
                // null message shows nothing.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
            }
        }, ResponseBean.class);
    }

}
