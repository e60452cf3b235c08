/*
 * Runs the network side of the withdrawal screen and drives its view. loadAccount() fetches the
 * bound account. getCode() asks for an SMS code and on success starts a 60-second countdown on the
 * code button. requestWithDraw() posts the amount and code as JSON. Each HTTP callback checks
 * mView for null before touching it. The event-bus subscription made in the constructor reloads
 * the account when a CHANGE_ACCOUNT event carries true, until destroy() unregisters it.
 */
package com.renletix.healthcheckup.tutor.me.wallet.withdraw;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.ResponseBean;
import com.renletix.healthcheckup.bean.WalletAccountModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;
import com.renletix.healthcheckup.util.RxBusUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class TWithDrawPresenter extends ClmPresenter<TWithDrawContract.View> implements TWithDrawContract.Presenter {

    private static final int TIMER_DURATION = 60;
    /**
     * Kept so destroy() can unregister the same observable from the bus.
     */
    private Observable<Boolean> mChangeAccountObservable;

    public TWithDrawPresenter(TWithDrawContract.View view) {
        super(view);
        initEvent();
    }

    @Override
    public void loadAccount() {
        // The spinner is hidden in both callbacks, so it stays up until the request finishes
        // either way.
        mView.showLoading(R.string.clm_loading);
        HttpGetUtil.get(TutorUrlManager.WALLET_ACCOUNT, "", new ICallBackListener<WalletAccountModel>() {
            @Override
            public void onSuccess(int statusCode, WalletAccountModel data) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.setAccountCallBack(data);
                }
            }

            @Override
            public void onFail(int statusCode, String errorResponse) {
                if (mView != null) {
                    mView.hideLoading();
                }
                if (!TextUtils.isEmpty(errorResponse)) {
                    ToastUtils.showShort(errorResponse);
                }
            }
        }, WalletAccountModel.class);
    }

    @Override
    public void requestWithDraw(String money, String verifyCode) {
        mView.showLoading(R.string.clm_loading);
        JSONObject object = new JSONObject();
        try {
            object.put("money",money);
            object.put("verifyCode",verifyCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A withdrawal failure hides the spinner and reports false, leaving the form open for
        // another try.
        HttpPostUtil.post(TutorUrlManager.WALLET_WITHDRAW, object.toString(), new ICallBackListener<ResponseBean>() {
            @Override
            public void onSuccess(int statusCode, ResponseBean data) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.setCallBack(true);
                }
            }

            @Override
            public void onFail(int statusCode, String errorResponse) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.setCallBack(false);
                }
                if (!TextUtils.isEmpty(errorResponse)) {
                    ToastUtils.showShort(errorResponse);
                }
            }
        }, ResponseBean.class);
    }

    @Override
    public void getCode() {
        // The code button is disabled before the request so it cannot be pressed again while
        // waiting. Only a failure re-enables it directly; after a success the countdown does that.
        mView.setCodeEnable(false);
        HttpGetUtil.get(TutorUrlManager.WITHDRAW_SEND_MESSAGE, "", new ICallBackListener<ResponseBean>() {
            @Override
            public void onSuccess(int statusCode, ResponseBean data) {
                if (mView != null) {
                    startTimer();
                }
            }

            @Override
            public void onFail(int statusCode, String errorResponse) {
                ToastUtils.showShort(errorResponse);
                if (mView != null) {
                    mView.setCodeEnable(true);
                }
            }
        }, ResponseBean.class);
    }

    private void startTimer() {
        // Emits 1 to 60, the first at once and then one per second. The button reads 59s, 58s,
        // down to 1s, and is re-enabled with its default text on the 60th tick, about a minute
        // after the code was sent. The subscription is held in mCompositeDisposable alongside the
        // bus subscription.
        mCompositeDisposable.add(Observable.intervalRange(1, TIMER_DURATION, 0, 1, TimeUnit.SECONDS)
                .compose(mView.bindToLife())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(num -> {
                    if (num >= (TIMER_DURATION)) {
                        mView.setCodeEnable(true);
                        mView.resetCodeText();
                    } else {
                        mView.setCodeEnable(false);
                        mView.setCodeText((TIMER_DURATION - num) + "s");
                    }
                }));
    }

    private void initEvent() {
        mChangeAccountObservable = RxBusUtil.getInstance().register("CHANGE_ACCOUNT");
        mCompositeDisposable.add(mChangeAccountObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isAccount -> {
                    // Only a true payload triggers a reload, which shows the loading dialog again.
                    if (isAccount) {
                        loadAccount();
                    }
                }));
    }

    @Override
    public void destroy() {
        super.destroy();
        // Uses the same key and observable that initEvent() registered.
        RxBusUtil.getInstance().unregister("CHANGE_ACCOUNT", mChangeAccountObservable);
    }
}
