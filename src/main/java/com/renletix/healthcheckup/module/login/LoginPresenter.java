/*
 * Drives the login screen: it requests SMS codes, runs the resend countdown, logs in by phone code
 * or WeChat, and asks the server about an account's password. A login is two chained requests. The
 * login post returns a token, then LoginUtil.requestUsr fetches the user. Only a non-null user
 * commits the login flag, the token, the global login and user info and the chat login before the
 * main screen opens. The constructor subscribes to the "register" and "WX_LOGIN" bus events into
 * mCompositeDisposable, and destroy unregisters both observables.
 */
package com.renletix.healthcheckup.module.login;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.AccountOrPasswordBean;
import com.renletix.healthcheckup.bean.LoginModel;
import com.renletix.healthcheckup.bean.MeUserModel;
import com.renletix.healthcheckup.bean.ResponseBean;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.global.SPKey;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.login.util.LoginUtil;
import com.renletix.healthcheckup.module.main.MainActivity;
import com.renletix.healthcheckup.module.register.RegisterActivity;
import com.renletix.healthcheckup.mvp.ClmPresenter;
import com.renletix.healthcheckup.util.EaseUtil;
import com.renletix.healthcheckup.util.RxBusUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 登录页
 */

public class LoginPresenter extends ClmPresenter<LoginContract.View> implements LoginContract.Presenter{
    /**
     * Countdown length in seconds before the get-code button works again; it is also the number of
     * ticks startTimer emits.
     */
    private static final int TIMER_DURATION = 60;
    /**
     * Bus streams kept as fields so destroy can unregister the same references that initEvent
     * registered.
     */
    private Observable<Boolean> mRegObservable;
    private Observable<Boolean> mWxLoginObservable;

    /**
     * Subscribes to bus events at once, so a registration or WeChat authorization finished while
     * this presenter lives is handled here.
     */
    public LoginPresenter(LoginContract.View view) {
        super(view);
        initEvent();
    }

    @Override
    public void start(Bundle bundle) {
        super.start(bundle);

    }

    @Override
    public void getCode(String phone) {
        // An empty phone ends here with a toast, sends no request and leaves the button state
        // unchanged.
        if (TextUtils.isEmpty(phone)) {
            mView.showToast(R.string.login_input_phone);
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", phone);
            jsonObject.put("action", "LOGIN");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Disabled before the request so repeated taps cannot send several SMS; onFail re-enables
        // it, while on success the countdown takes over.
        mView.setCodeEnable(false);
        HttpPostUtil.post(UrlManager.SEND_SMS, jsonObject.toString(),
                new ICallBackListener<ResponseBean>() {
                    @Override
                    public void onSuccess(int responseCode, ResponseBean responseObject) {
                        if(mView != null) {
                            startTimer();
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        // The error toast shows even when the view is gone; only the button update
                        // needs the view.
                        ToastUtils.showShort(errorMsg);
                        if(mView != null) {
                            mView.setCodeEnable(true);
                        }
                    }
                }, ResponseBean.class);
    }

    @Override
    public void login(final String phone, String verCode, final String accountType) {
        // Loading is hidden on each failure path and in the null-user branch; in the success
        // branch it is hidden only while the view exists.
        mView.showLoading();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account", phone);
            jsonObject.put("credential",verCode);
            jsonObject.put("accountType",accountType);
            jsonObject.put("registerChannel","ANDROID");
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpPostUtil.postLogin(UrlManager.LOGIN_ACTION, jsonObject.toString(), new ICallBackListener<LoginModel>() {
            @Override
            public void onSuccess(int responseCode, final LoginModel loginModel) {
                // Nothing is stored yet: the user profile is fetched first, and only a non-null
                // profile commits the login.
                LoginUtil.requestUsr(new ICallBackListener<MeUserModel>() {
                    @Override
                    public void onSuccess(int responseCode, MeUserModel responseObject) {
                        if (responseObject != null){
                            // The token is saved both under the raw preference key and through
                            // SPKey, next to the logged-in flag.
                            SPUtils.getInstance().put("isLogin",true);
                            HTApp.mLoginInfo = loginModel.getInfo();
                            SPUtils.getInstance().put("KEY_ACCESS_TOKEN",loginModel.getAccessToken());
                            SPKey.putAccessToken(loginModel.getAccessToken());
                            HTApp.mUserInfo = responseObject.getInfo();
                            // String concatenation turns the user id into text for the
                            // conversation adapter.
                            EaseConversationAdapter.mUserId = HTApp.mUserInfo.getId()+"";
                            LoginUtil.saveIsTutor(responseObject.getInfo().isRole());
                            // Passes the user id as text for both arguments of the chat login.
                            EaseUtil.loginEase(""+responseObject.getInfo().getId(),""+responseObject.getInfo().getId());
                            if (mView!=null){
                                // The main screen is launched first; then loading is hidden and
                                // the view receives the token.
                                MainActivity.start(mView.getContext());
                                mView.hideLoading();
                                mView.loginSuccess(loginModel.getAccessToken());
                            }
                        } else {
                            ToastUtils.showShort("登录失败");
                            if (mView!=null){
                                mView.hideLoading();
                            }
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        // An empty message here gives no toast, unlike the outer failure path,
                        // which falls back to a fixed text.
                        if (!TextUtils.isEmpty(errorMsg)){
                            ToastUtils.showShort(errorMsg);
                        }
                        if (mView!=null){
                            mView.hideLoading();
                        }
                    }
                });
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                if (mView!=null){
                    mView.hideLoading();
                }

                // WeChat account not yet bound to a phone number: go to registration
                if ("WECHAT".equals(accountType) && errorCode == 100014) {
                    // Opens registration instead of showing an error; the return skips the toast
                    // below.
                    if (mView!=null){
                        RegisterActivity.start(mView.getContext(), true);
                    }
                    return;
                }

                // With an empty message a fixed failure text is shown; otherwise the server's
                // message, for example "wrong code", is shown as is.
                if (TextUtils.isEmpty(errorMsg)){
                    ToastUtils.showShort("登录失败");
                } else {
                    ToastUtils.showShort(errorMsg);
                }
            }
        }, LoginModel.class);
    }

    @Override
    public void noAccountOrPassword(String phone) {
        // Only the account is sent, and the parsed reply goes to the view unchanged.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account", phone);
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpPostUtil.post(UrlManager.NO_ACCOUNT_OR_PASSWORD_URL, jsonObject.toString(),
                new ICallBackListener<AccountOrPasswordBean>() {
                    @Override
                    public void onSuccess(int responseCode, AccountOrPasswordBean responseObject) {
                        if (mView!=null){
                            mView.hadPasswordCallBack(responseObject);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String errorMsg) {
                        // On failure a toast appears only while the view is attached and only when
                        // the message is not empty.
                        if (mView!=null){
                            if (!TextUtils.isEmpty(errorMsg)){
                                ToastUtils.showShort(errorMsg);
                            }
                        }
                    }
                }, AccountOrPasswordBean.class);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Uses the same keys and observable references that initEvent registered.
        RxBusUtil.getInstance().unregister("register",mRegObservable);
        RxBusUtil.getInstance().unregister("WX_LOGIN", mWxLoginObservable);
    }

    private void startTimer() {
        // Emits 1 through 60, one second apart, starting at once. Tick 1 shows "59s", tick 59
        // shows "1s", and tick 60 re-enables the button and restores its label. It is bound to the
        // view lifecycle and added to mCompositeDisposable, so either one can stop it.
        mCompositeDisposable.add(Observable.intervalRange(1, TIMER_DURATION, 0, 1,
                TimeUnit.SECONDS)
                .compose(mView.bindToLife())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    if (tick >= TIMER_DURATION) {
                        mView.setCodeEnable(true);
                        mView.resetCodeText();
                    } else {
                        // Re-asserts the disabled state on each tick while counting down.
                        mView.setCodeEnable(false);
                        mView.setCodeText(TIMER_DURATION - tick + "s");
                    }
                }));
    }


    private void initEvent() {
        // Both streams are registered before subscribing, so destroy can later unregister exactly
        // these.
        mRegObservable = RxBusUtil.getInstance().register("register");
        mWxLoginObservable = RxBusUtil.getInstance().register("WX_LOGIN");
        mCompositeDisposable.add(mRegObservable.subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(flag->{
                    // PasswordFragment.registerSuccess posts true here after saving the login
                    // flag, which closes the login screen.
                    if (flag){
                        mView.finishActivity();
                    }
                }));
        mCompositeDisposable.add(mWxLoginObservable.subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(flag->{
                    if (flag){
                        // Reuses login with the open id as the account and the stored token as the
                        // credential; the "WECHAT" type enables the registration fallback in
                        // onFail.
                        login(LoginUtil.getOpenId(), LoginUtil.getAccessToken(), "WECHAT");
                    }
                }));
    }

}
