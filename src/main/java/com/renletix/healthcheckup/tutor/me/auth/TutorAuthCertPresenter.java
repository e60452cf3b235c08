/*
 * Sends the chosen image paths as a multi-file upload and reports the result to the view. A
 * progress dialog is shown from the start of the request until either callback runs.
 */
package com.renletix.healthcheckup.tutor.me.auth;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.UploadModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import java.util.Map;

public class TutorAuthCertPresenter extends ClmPresenter<TutorAuthCertContract.View> implements TutorAuthCertContract.Presenter {

    public TutorAuthCertPresenter(TutorAuthCertContract.View view) {
        super(view);
    }

    @Override
    public void uploadIdImage(Map<String, String> params) {
        // This runs from the fragment's click handler while its view is attached. The callbacks
        // check mView again because the reply can arrive after the view is gone.
        mView.showLoading(R.string.auth_tutor_loading);
        HttpPostUtil.uploadMultiFile(TutorUrlManager.TUTOR_UPLOAD_CERT_URL, params, new ICallBackListener<UploadModel>() {
            @Override
            public void onSuccess(int code, UploadModel uploadModel) {
                // The UploadModel body is not read; reaching onSuccess is enough to count as
                // success.
                if (mView != null) {
                    mView.uploadSuccess();
                    mView.hideLoading();
                }
            }

            @Override
            public void onFail(int code, String error) {
                if (mView != null) {
                    // The error may be empty, in which case the view falls back to its generic
                    // failure message.
                    mView.uploadFail(error);
                    mView.hideLoading();
                }
            }
        }, UploadModel.class);
    }
}
