/*
 * Drives the phone-verification and registration screen. getCode posts an SMS request and, once it
 * succeeds, starts a per-second countdown that keeps the code button disabled. setPassword posts
 * the registration form, then fetches the user profile through LoginUtil, and reports success only
 * after that second call returns a user. Login state, the access token from the registration
 * response and the user id are stored in shared preferences and static fields before the view is
 * told. The loading indicator shown at the start of setPassword stays up until one of its
 * callbacks hides it.
 */
package com.renletix.healthcheckup.module.login.password;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.MeUserModel;
import com.renletix.healthcheckup.bean.RegisterBean;
import com.renletix.healthcheckup.bean.ResponseBean;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.global.SPKey;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.login.util.LoginUtil;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class PasswordPresenter extends ClmPresenter<PasswordContract.View>
        implements PasswordContract.Presenter {

    /**
     * Countdown length in seconds; it is also the last value the timer emits, which ends the
     * countdown.
     */
    private final static int TIMER_DURATION = 60;

    public PasswordPresenter(PasswordContract.View baseView) {
        super(baseView);
    }

    @Override
    public void getCode(String phoneNumber) {
        // An empty or null number is rejected locally with a toast, so no request is sent and the
        // button state is left as it is.
        if (TextUtils.isEmpty(phoneNumber)) {
            mView.showToast(R.string.login_input_phone);
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", phoneNumber);
            jsonObject.put("action", "REGISTER");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Disabled before the request so that repeated taps cannot send several SMS requests; only
        // onFail re-enables it here, while success hands the button over to the timer.
        mView.setCodeEnable(false);
        HttpPostUtil.post(UrlManager.SEND_SMS, jsonObject.toString(), new ICallBackListener<ResponseBean>() {
            @Override
            public void onSuccess(int code, ResponseBean data) {
                // The callbacks check mView for null before using it, because they run when the
                // request completes, not during getCode.
                if (mView != null) {
                    startTimer();
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                ToastUtils.showShort(errMsg);
                if (mView != null) {
                    mView.setCodeEnable(true);
                }
            }
        }, ResponseBean.class);
    }

    @Override
    public void setPassword(String account, String credential, String accountType,
                            String mobile, String verifyCode, String registerType, String registerChannel, String inviteCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account", account);
            jsonObject.put("credential", credential);
            jsonObject.put("accountType", accountType);
            jsonObject.put("mobile", mobile);
            jsonObject.put("verifyCode", verifyCode);
            jsonObject.put("registerType", registerType);
            jsonObject.put("registerChannel", registerChannel);
            if (!TextUtils.isEmpty(inviteCode)) {
                jsonObject.put("credential", credential);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every failure path hides this again, and so does success with or without a user.
        mView.showLoading(R.string.clm_loading);
        HttpPostUtil.postLogin(UrlManager.REGISTER_ACTION, jsonObject.toString(),
                new ICallBackListener<RegisterBean>() {
                    @Override
                    public void onSuccess(int code, RegisterBean data) {
                        // Registration success alone is not reported; the profile request must
                        // also return a user, otherwise only the loading indicator is hidden and
                        // the view gets no result.
                        LoginUtil.requestUsr(new ICallBackListener<MeUserModel>() {
                            @Override
                            public void onSuccess(int code, MeUserModel data1) {
                                if (data1 != null) {
                                    SPUtils.getInstance().put("isLogin", true);
                                    // The token comes from the registration response, not the
                                    // profile, and is written both under this key and through
                                    // SPKey.
                                    SPUtils.getInstance().put("KEY_ACCESS_TOKEN", data.getAccessToken());
                                    SPKey.putAccessToken(data.getAccessToken());

                                    HTApp.mUserInfo = data1.getInfo();
                                    // The numeric id is turned into a string by concatenation, so
                                    // id 42 gives "42".
                                    EaseConversationAdapter.mUserId = "" + HTApp.mUserInfo.getId();
                                    LoginUtil.saveIsTutor(data1.getInfo().isRole());

                                    if (mView != null) {
                                        mView.hideLoading();
                                        mView.registerSuccess(data);
                                    }
                                } else if (mView != null) {
                                    mView.hideLoading();
                                }
                            }

                            @Override
                            public void onFail(int code, String message) {
                                if (mView != null) {
                                    mView.hideLoading();
                                }
                                if (!TextUtils.isEmpty(message))
                                    ToastUtils.showShort(message);
                            }
                        });
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                        ToastUtils.showShort(errMsg);
                    }
                }, RegisterBean.class);
    }

    // Counts down once per second before the code can be requested again
    private void startTimer() {
        // intervalRange emits 1 through 60, the first at once and then one per second. The label
        // reads "59s" at the start and "1s" after 58 seconds, and the value 60 arrives after 59
        // seconds to re-enable the button and restore its text. bindToLife ties the subscription
        // to the view's lifecycle, and the disposable is also kept in mCompositeDisposable.
        mCompositeDisposable.add(Observable.intervalRange(1, TIMER_DURATION, 0, 1, TimeUnit.SECONDS)
                .compose(mView.bindToLife())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Only the final emission reaches TIMER_DURATION; every earlier tick keeps the
                    // button disabled.
                    if (aLong >= TIMER_DURATION) {
                        mView.setCodeEnable(true);
                        mView.resetCodeText();
                    } else {
                        mView.setCodeEnable(false);
                        mView.setCodeText((TIMER_DURATION - aLong) + "s");
                    }
                }));
    }
}
