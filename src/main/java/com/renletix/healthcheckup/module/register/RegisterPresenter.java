/*
 * Runs the two registration requests for RegisterContract.View. getCode posts an SMS request and,
 * once it succeeds, drives a 60-second countdown on the code button. requestRegister posts the
 * account fields plus the saved role flag and then loads the user profile. The token and user info
 * are stored, and the view's registerSuccess is called, only when that profile comes back. The
 * HTTP callbacks check mView for null before using it.
 */
package com.renletix.healthcheckup.module.register;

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

public class RegisterPresenter extends ClmPresenter<RegisterContract.View> implements RegisterContract.Presenter {
    private final static int TIMER_DURATION = 60;

    public RegisterPresenter(RegisterContract.View view) {
        super(view);
    }

    @Override
    public void getCode(String phone) {
        // Returns before any request or button change when the phone is empty.
        if (TextUtils.isEmpty(phone)) {
            mView.showToast(R.string.login_input_phone);
            return;
        }
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("mobile", phone);
            jsonObject.put("action", "REGISTER");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The button is disabled before the request so repeated taps cannot send more SMS
        // requests. onFail re-enables it, and onSuccess keeps it disabled through the countdown.
        mView.setCodeEnable(false);
        HttpPostUtil.post(UrlManager.SEND_SMS, jsonObject.toString(),
                new ICallBackListener<ResponseBean>() {
                    @Override
                    public void onSuccess(int code, ResponseBean bean) {
                        if (mView != null) {
                            startTimer();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.showShort(msg);
                        if (mView != null) {
                            mView.setCodeEnable(true);
                        }
                    }
                }, ResponseBean.class);
    }

    @Override
    public void requestRegister(String account, String credential, String accountType, String mobile, String verifyCode, String registerType, String registerChannel, String credentialOverride) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account", account);
            jsonObject.put("credential", credential);
            jsonObject.put("accountType", accountType);
            jsonObject.put("mobile", mobile);
            jsonObject.put("verifyCode", verifyCode);
            jsonObject.put("registerType", registerType);
            jsonObject.put("registerChannel", registerChannel);
            // The boolean saved by ChoiceRoleActivity, true for tutor; SPUtils returns false when
            // the key was never saved.
            jsonObject.put("role", SPUtils.getInstance().getBoolean("CHOICE_TUTOR_KEY"));
            // Written after credential so it replaces that value; RegisterFragment always passes
            // "", so the credential stays as given.
            if (!TextUtils.isEmpty(credentialOverride)) {
                jsonObject.put("credential", credentialOverride);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mView.showLoading();
        // The request goes through postLogin rather than post.
        HttpPostUtil.postLogin(UrlManager.REGISTER_ACTION, jsonObject.toString(), new ICallBackListener<RegisterBean>() {
            @Override
            public void onSuccess(int code, RegisterBean bean) {
                // A successful registration alone does not log the user in; the profile request
                // decides. A null profile only hides the loading dialog, with no message.
                LoginUtil.requestUsr(new ICallBackListener<MeUserModel>() {
                    @Override
                    public void onSuccess(int code, MeUserModel bean1) {
                        if (bean1 != null) {
                            SPUtils.getInstance().put("isLogin", true);
                            SPUtils.getInstance().put("KEY_ACCESS_TOKEN", bean.getAccessToken());

                            SPKey.putAccessToken(bean.getAccessToken());

                            HTApp.mUserInfo = bean1.getInfo();
                            // Concatenating with "" stores the user id as a string in the
                            // adapter's static field.
                            EaseConversationAdapter.mUserId = "" + HTApp.mUserInfo.getId();
                            //保存角色信息
                            LoginUtil.saveIsTutor(bean1.getInfo().isRole());

                            if (mView != null) {
                                // registerSuccess also writes the login keys, posts the bus events,
                                // opens the main screen and finishes the fragment's activity.
                                mView.hideLoading();
                                mView.registerSuccess(bean);
                            }
                        } else if (mView != null) {
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.showShort(msg);
                        }
                    }
                });
            }

            @Override
            public void onFail(int code, String msg) {
                // Unlike the profile failure path, this shows the toast even when msg is empty.
                if (mView != null) {
                    mView.hideLoading();
                }
                ToastUtils.showShort(msg);
            }
        }, RegisterBean.class);
    }

    private void startTimer() {
        // Example: intervalRange(1, 60, 0, 1s) emits 1 at once and then 2 to 60 one second apart.
        // 1 shows "59s", 59 shows "1s", and 60 re-enables the button and restores its text.
        // bindToLife ties the stream to the view's lifecycle, and mCompositeDisposable also holds
        // it.
        mCompositeDisposable.add(Observable.intervalRange(1, TIMER_DURATION, 0, 1, TimeUnit.SECONDS)
                .compose(mView.bindToLife())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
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
