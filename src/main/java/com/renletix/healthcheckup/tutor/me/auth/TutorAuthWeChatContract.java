/*
 * Defines both sides of the WeChat authentication upload: the presenter takes a map from form
 * field name to local file path, and the view shows progress and reports either success or a
 * failure message.
 */
package com.renletix.healthcheckup.tutor.me.auth;

import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

import java.util.Map;

public interface TutorAuthWeChatContract {
  interface View extends IClmView<Presenter> {

    void showLoading(int id);

    void hideLoading();

    void uploadSuccess();

    void uploadFail(String message);
  }

  interface Presenter extends IClmPresenter {
    void uploadImage(Map<String, String> files);
  }
}
