/*
 * Sends the new account and holder name to the wallet update endpoint with a PUT request and
 * reports the outcome to the view.
 */
package com.renletix.healthcheckup.tutor.me.wallet.change;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.ResponseBean;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import org.json.JSONObject;

public class TAccountChangePresenter extends ClmPresenter<TAccountChangeContract.View>
    implements
    TAccountChangeContract.Presenter {

  public TAccountChangePresenter(TAccountChangeContract.View view) {
    super(view);
  }

  @Override
  public void requestChangeAccount(String account, String name) {
    mView.showLoading(R.string.clm_loading);
    // The request body is {"account": account, "trueName": name}. A failure while filling it is
    // only printed.
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("account", account);
      jsonObject.put("trueName", name);
    } catch (Exception e) {
      e.printStackTrace();
    }

    HttpPostUtil.put(TutorUrlManager.WALLET_UPDATE,
        jsonObject.toString(), new ICallBackListener<ResponseBean>() {
          @Override
          public void onSuccess(int code, ResponseBean responseBean) {
            // Success always reports true, and the response body itself is not read.
            if (mView != null) {
              mView.hideLoading();
              mView.setCallBack(true);
            }
          }

          @Override
          public void onFail(int code, String msg) {
            // Failure only hides loading and shows a non-empty server message, so the screen and
            // its inputs stay as they were.
            if (mView != null) {
              mView.hideLoading();
            }
            if (!TextUtils.isEmpty(msg)) {
              ToastUtils.showShort(msg);
            }
          }
        }, ResponseBean.class);
  }
}
