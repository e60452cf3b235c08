/*
 * Drives the withdrawal screen against the server. The constructor subscribes to the
 * "CHANGE_ACCOUNT" bus event, so a true value reloads the linked account. loadAccount fetches the
 * account, and requestWithDraw posts a JSON body with money and verifyCode. getCode disables the
 * code button and requests a message; on success it runs a countdown that shows the remaining
 * seconds and then restores the button. Subscriptions go into mCompositeDisposable, and destroy
 * also unregisters the bus observable. Most callbacks check mView before using it, because a
 * response may arrive after the view reference is cleared.
 */
package com.renletix.healthcheckup.module.me.wallet.withdraw;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.ResponseBean;
import com.renletix.healthcheckup.bean.WalletAccountModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;
import com.renletix.healthcheckup.util.RxBusUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class WithDrawPresenter extends ClmPresenter<WithDrawContract.View>
    implements WithDrawContract.Presenter {
  /**
   * Countdown length in seconds before the code button can be tapped again.
   */
  private final static int TIMER_DURATION = 60;
  /**
   * Kept so destroy can unregister the same observable instance that initEvent registered.
   */
  private Observable<Boolean> mChangeAccountObservable;

  public WithDrawPresenter(WithDrawContract.View loginView) {
    super(loginView);
    initEvent();
  }

  @Override
  public void loadAccount() {
    // Both callbacks hide this dialog, so each request shows it exactly once and clears it once.
    mView.showLoading(R.string.clm_loading);
    HttpGetUtil.get(UrlManager.WALLET_ACCOUNT, "", new ICallBackListener<WalletAccountModel>() {
      @Override
      public void onSuccess(int code, WalletAccountModel model) {
        if (mView != null) {
          mView.hideLoading();
          mView.setAccountCallBack(model);
        }
      }

      @Override
      public void onFail(int code, String message) {
        if (mView != null) {
          mView.hideLoading();
        }
        // The failure toast is shown even when mView is null, unlike the success path.
        if (!TextUtils.isEmpty(message)) {
          ToastUtils.showShort(message);
        }
      }
    }, WalletAccountModel.class);
  }

  @Override
  public void requestWithDraw(String quota, String verCode) {
    mView.showLoading(R.string.clm_loading);
    JSONObject param = new JSONObject();
    try {
      // For quota "50" and code "1234", the body carries money "50" and verifyCode "1234", both as
      // strings.
      param.put("money", quota);
      param.put("verifyCode", verCode);
    } catch (Exception e) {
      e.printStackTrace();
    }

    HttpPostUtil.post(UrlManager.WALLET_WITHDRAW, param.toString(), new ICallBackListener<ResponseBean>() {
      @Override
      public void onSuccess(int code, ResponseBean model) {
        if (mView != null) {
          mView.hideLoading();
          // Success makes the fragment show a toast, post "CASH_REFRESH" and finish the activity.
          mView.setCallBack(true);
        }
      }

      @Override
      public void onFail(int code, String message) {
        if (mView != null) {
          mView.hideLoading();
          // The fragment ignores false, so the server message shown below is the only feedback on
          // failure.
          mView.setCallBack(false);
        }
        if (!TextUtils.isEmpty(message)) {
          ToastUtils.showShort(message);
        }
      }
    }, ResponseBean.class);
  }

  @Override
  public void getCode() {
    // Disabling the button before the request blocks repeat taps; only a failure re-enables it,
    // and a success hands control to the timer.
    mView.setCodeEnable(false);
    HttpGetUtil.get(UrlManager.WITHDRAW_SEND_MESSAGE, "",
        new ICallBackListener<ResponseBean>() {
          @Override
          public void onSuccess(int code, ResponseBean responseBean) {
            if (mView != null) {
              startTimer();
            }
          }

          @Override
          public void onFail(int code, String message) {
            ToastUtils.showShort(message);
            if (mView != null) {
              mView.setCodeEnable(true);
            }
          }
        }, ResponseBean.class);
  }

  private void startTimer() {
    // intervalRange(1, 60, 0, 1 s) emits 1 through 60, the first at once and one per second after
    // that.
    mCompositeDisposable.add(
        Observable.intervalRange(1, TIMER_DURATION, 0, 1, TimeUnit.SECONDS)
            .compose(mView.bindToLife())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((Long second) -> {
              // Value 1 shows "59s" and value 59 shows "1s"; value 60, about 59 seconds after the
              // start, re-enables the button and restores its text.
              if (second >= TIMER_DURATION) {
                mView.setCodeEnable(true);
                mView.resetCodeText();
              } else {
                // The button is disabled again on each tick, so it cannot be tapped while the
                // countdown runs.
                mView.setCodeEnable(false);
                mView.setCodeText(String.valueOf(TIMER_DURATION - second) + "s");
              }
            })
    );
  }

  private void initEvent() {
    mChangeAccountObservable = RxBusUtil.getInstance().register("CHANGE_ACCOUNT");
    mCompositeDisposable.add(
        mChangeAccountObservable.observeOn(AndroidSchedulers.mainThread())
            .subscribe((Boolean changed) -> {
              // Only a true value triggers a reload, which runs the full loadAccount path
              // including the loading dialog.
              if (changed) {
                loadAccount();
              }
            })
    );
  }

  @Override
  public void destroy() {
    // The bus registration is released separately from the composite, so destroy needs both calls.
    super.destroy();
    RxBusUtil.getInstance().unregister("CHANGE_ACCOUNT", mChangeAccountObservable);
  }
}
