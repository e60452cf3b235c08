/*
 * MVP pair for the upload screen. The presenter takes a map from form field name to local image
 * path, and the view shows or hides a progress dialog and reports the upload outcome.
 */
package com.renletix.healthcheckup.tutor.me.auth;

import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

import java.util.Map;

public interface TutorAuthCertContract {
    interface Presenter extends IClmPresenter {
        void uploadIdImage(Map<String, String> params);
    }

    interface View extends IClmView<Presenter> {
        void showLoading(int messageResId);
        void hideLoading();
        void uploadSuccess();
        void uploadFail(String error);
    }
}
