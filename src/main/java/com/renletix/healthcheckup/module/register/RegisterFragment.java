/*
 * Registration form with phone and SMS code fields. Text watchers copy both fields into phoneText
 * and verCodeText and enable the register button only when both are non-empty. Clicks ask the
 * presenter for a code or a registration, and the bind flag decides which account fields are sent.
 * The presenter calls back to drive the countdown label and the loading dialog, and calls
 * registerSuccess, which stores the login state, signals other screens over RxBus and opens the
 * main screen.
 */
package com.renletix.healthcheckup.module.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.RegisterBean;
import com.renletix.healthcheckup.global.G;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.login.LoginActivity;
import com.renletix.healthcheckup.module.login.util.LoginUtil;
import com.renletix.healthcheckup.module.main.MainActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.RxBusUtil;
import com.renletix.healthcheckup.view.webview.WebViewActivity;

import butterknife.BindView;
import butterknife.OnClick;

public class RegisterFragment extends ClmFragment<RegisterContract.Presenter> implements RegisterContract.View {
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.phone_number_edt)
    EditText mPhoneNumberEdt;
    @BindView(R.id.ver_code_edt)
    EditText mVerCodeEdt;

    /**
     * Bound to the tutor_rb view; initView puts the mode's title text on it.
     */
    @BindView(R.id.tutor_rb)
    RadioButton mTitleTv;
    @BindView(R.id.btn_register)
    Button mBtnRegister;

    boolean isBind = false;
    public final static String KEY_IS_BIND = "KEY_IS_BIND";
    /**
     * Untrimmed field text as of the last edit; it gates only the button state, while onViewClick
     * reads and trims the fields itself.
     */
    String phoneText = "", verCodeText = "";

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    protected void initView(View rootView) {
        // Relies on the bundle that newInstance sets.
        isBind = getArguments().getBoolean(KEY_IS_BIND);
        if (isBind) {
            mTitleTv.setText("绑定手机");
            mBtnRegister.setText("完成绑定");
        } else {
            mTitleTv.setText("注册");
            mBtnRegister.setText("完成注册");
        }
        // Runs once before any typing, so with both fields empty the button starts disabled.
        setButtonStatues();

        mPhoneNumberEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged fires on each edit, so the button state follows the field
                // contents as the user types.
                phoneText = mPhoneNumberEdt.getText().toString();
                setButtonStatues();
            }
        });

        mVerCodeEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                verCodeText = mVerCodeEdt.getText().toString();
                setButtonStatues();
            }
        });

    }

    private void setButtonStatues() {
        // Example: phone "1" with an empty code leaves the button disabled. A code of spaces
        // counts as non-empty here, but the trimmed check in onViewClick then rejects it.
        if (TextUtils.isEmpty(phoneText) || TextUtils.isEmpty(verCodeText)) {
            mBtnRegister.setEnabled(false);
            mBtnRegister.setBackgroundResource(R.mipmap.login_bottom_no_input);
        } else {
            mBtnRegister.setEnabled(true);
            mBtnRegister.setBackgroundResource(R.mipmap.set_logout_btn);
        }
    }

    public static RegisterFragment newInstance(boolean isBind) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_BIND, isBind);
        RegisterFragment fragment = new RegisterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setCodeText(String text) {
        btnGetCode.setText(text);
    }

    @Override
    public void resetCodeText() {
        btnGetCode.setText(R.string.login_get_ver_code);
    }

    @Override
    public void setCodeEnable(boolean enable) {
        btnGetCode.setEnabled(enable);
    }

    @Override
    public void showLoading() {
        getProgressDialog().show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    public void registerSuccess(RegisterBean registerBean) {
        // The "register" post closes ChoiceRoleActivity if it is still open. The phone saved by
        // G.savePhone is the untrimmed last edit, not the trimmed value sent in the request.
        SPUtils.getInstance().put("isLogin", true);
        SPUtils.getInstance().put("KEY_ACCESS_TOKEN", registerBean.getAccessToken());
        RxBusUtil.getInstance().post("register", true);
        RxBusUtil.getInstance().post("LOGIN_SUCCESS", true);
        G.savePhone(phoneText);
        MainActivity.start(getContext());
        finishActivity();
    }

    @OnClick({R.id.btn_get_code, R.id.btn_register, R.id.btn_login, R.id.agreement_tv})
    public void onViewClick(View v) {
        // Both fields are read and trimmed on every click, even for buttons that do not use them.
        String phone = mPhoneNumberEdt.getText().toString().trim();
        String verCode = mVerCodeEdt.getText().toString().trim();
        switch (v.getId()) {
            case R.id.btn_get_code:
                if (TextUtils.isEmpty(phone)) {
                    showToast(R.string.login_input_phone);
                    return;
                }
                // The presenter repeats the empty check; the countdown starts only after the SMS
                // request succeeds.
                mPresenter.getCode(phone);
                break;
            case R.id.btn_register:
                if (TextUtils.isEmpty(phone)) {
                    showToast(R.string.login_input_phone);
                    return;
                }
                if (TextUtils.isEmpty(verCode)) {
                    showToast(R.string.login_input_code);
                    return;
                }
                // In bind mode the account and credential come from LoginUtil's open id and access
                // token, with account type "WECHAT". Otherwise the phone is the account and the
                // SMS code also serves as the credential. The final argument is empty in both
                // cases, so no credential override is applied.
                if (isBind) {
                    mPresenter.requestRegister(LoginUtil.getOpenId(), LoginUtil.getAccessToken(), "WECHAT", phone, verCode, "NORMAL", "ANDROID", "");
                } else {
                    mPresenter.requestRegister(phone, verCode, "MOBILE", phone, verCode, "NORMAL", "ANDROID", "");
                }
                break;
            case R.id.btn_login:
                // Going to login finishes this screen instead of leaving it beneath the login
                // screen.
                LoginActivity.start(getContext());
                finishActivity();
                break;
            case R.id.agreement_tv:
                WebViewActivity.start(getContext(), UrlManager.AGREEMENT_URL, "用户协议");
                break;
        }
    }
}
