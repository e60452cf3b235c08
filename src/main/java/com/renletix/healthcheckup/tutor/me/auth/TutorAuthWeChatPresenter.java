/*
 * Uploads the chosen WeChat QR code. uploadImage shows a loading dialog with the tutor-auth text,
 * then posts the file map to the WeChat authentication URL as a multi-file upload. It reports the
 * result back to the view.
 */
package com.renletix.healthcheckup.tutor.me.auth;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.UploadModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import java.util.Map;

public class TutorAuthWeChatPresenter extends ClmPresenter<TutorAuthWeChatContract.View>
        implements TutorAuthWeChatContract.Presenter {


    public TutorAuthWeChatPresenter(TutorAuthWeChatContract.View view) {
        super(view);
    }

    @Override
    public void uploadImage(Map<String, String> files) {
        // mView is used here without a null check, so a view must be attached when this is called.
        mView.showLoading(R.string.auth_tutor_loading);

        HttpPostUtil.uploadMultiFile(TutorUrlManager.TUTOR_UPLOAD_WECHAT_AUTH_URL, files, new ICallBackListener<UploadModel>() {
            @Override
            public void onSuccess(int code, UploadModel model) {
                // On success the dialog is hidden before uploadSuccess, which in the fragment
                // closes the activity.
                if (mView != null) {
                    mView.hideLoading();
                    mView.uploadSuccess();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure the message is reported first and the dialog is hidden afterwards;
                // the view replaces an empty message with a default text.
                if (mView != null) {
                    mView.uploadFail(msg);
                    mView.hideLoading();
                }
            }
        }, UploadModel.class);
    }
}
