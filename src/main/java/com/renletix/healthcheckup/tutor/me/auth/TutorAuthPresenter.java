/*
 * Fetches the tutor's authentication status for the view. requestTutorStatus shows a loading
 * indicator and issues a GET to the status URL with an empty second argument. On success it hands
 * the parsed AuthStatusModel to the view and then hides the indicator. On failure it only hides
 * the indicator, so the view keeps whatever status it showed before.
 */
package com.renletix.healthcheckup.tutor.me.auth;

import com.renletix.healthcheckup.bean.AuthStatusModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

public class TutorAuthPresenter extends ClmPresenter<TutorAuthContract.View>
    implements TutorAuthContract.Presenter {


  public TutorAuthPresenter(TutorAuthContract.View view) {
    super(view);
  }

  @Override
  public void requestTutorStatus() {
    mView.showLoading();
    String url = TutorUrlManager.TUTOR_AUTH_STATUS_URL;
    HttpGetUtil.get(url, "", new ICallBackListener<AuthStatusModel>() {
      @Override
      public void onSuccess(int code, AuthStatusModel response) {
        // The result reaches the view only while mView is non-null, so a cleared view is left
        // untouched.
        if (mView != null) {
          mView.setTutorStatus(response);
          mView.hideLoading();
        }
      }

      @Override
      public void onFail(int code, String message) {
        if (mView != null) {
          mView.hideLoading();
        }
      }
    }, AuthStatusModel.class);
  }
}
