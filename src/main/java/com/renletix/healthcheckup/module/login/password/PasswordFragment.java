/*
 * Collects the phone, the SMS code and the new password entered twice, checks them, and hands them
 * to the presenter, which drives the code button and reports success. initView reads the phone and
 * mode from the arguments set by newInstance and decides whether the phone field is editable. On
 * success the fragment stores the login flag and token, posts bus events that close the login
 * screen and saves the phone. For set or modify mode it also opens the main screen.
 */
package com.renletix.healthcheckup.module.login.password;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.RegisterBean;
import com.renletix.healthcheckup.global.G;
import com.renletix.healthcheckup.module.main.MainActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.RxBusUtil;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 设置、修改或找回密码
 */

public class PasswordFragment extends ClmFragment<PasswordContract.Presenter> implements PasswordContract.View {
    @BindView(R.id.tv_title)            TextView mTitleTv;
    @BindView(R.id.phone_number_edt)    EditText phone_number_edt;
    @BindView(R.id.new_pwd_edt)         EditText new_pwd_edt;
    @BindView(R.id.confirm_pwd_edt)     EditText confirm_pwd_edt;
    @BindView(R.id.ver_code_edt)        EditText ver_code_edt;
    @BindView(R.id.btn_get_code)        TextView btn_get_code;
    @BindView(R.id.btn_login)           Button mLoginBtn;

    /**
     * Cached input texts; phoneText holds the argument phone, which is empty or null when none was
     * passed.
     */
    String pwdText="";
    String confirmText="";
    String phoneText="";
    String verCodeText="";
    /**
     * Default mode, replaced in initView by the argument, which may be null.
     */
    PasswordEnum passwordEnum = PasswordEnum.SET_PASSWORD;

    /**
     * Stores the phone and mode as arguments so they are available again in initView after
     * recreation.
     */
    public static PasswordFragment newInstance(String phone,PasswordEnum passwordEnum) {
        Bundle args = new Bundle();
        args.putString(PasswordActivity.KEY_PHONE,phone);
        args.putSerializable(PasswordActivity.KEY_ENUM,passwordEnum);
        PasswordFragment fragment = new PasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.iv_title_left, R.id.btn_get_code, R.id.btn_login})
    public void onViewClick(View view) {

        // Both fields are read on every click, back included, so validation sees current text.
        String mobile = phone_number_edt.getText().toString().trim();
        String verCode = ver_code_edt.getText().toString().trim();

        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.btn_get_code:
                if (TextUtils.isEmpty(mobile)) {
                    showToast(R.string.login_input_phone);
                    return;
                }
                mPresenter.getCode(mobile);
                break;
            case R.id.btn_login:
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showShort(R.string.login_input_phone);
                    return;
                }
                if (TextUtils.isEmpty(verCode)) {
                    ToastUtils.showShort(R.string.login_input_code);
                    return;
                }
                // Length is counted untrimmed: "12345" is rejected and "123456" passes.
                pwdText = new_pwd_edt.getText().toString();
                if (pwdText.length() < 6) {
                    ToastUtils.showShort("密码不能少于6位");
                    return;
                }
                confirmText = confirm_pwd_edt.getText().toString();
                if (TextUtils.isEmpty(pwdText)) {
                    ToastUtils.showShort(R.string.login_input_pwd);
                    return;
                }
                if (TextUtils.isEmpty(confirmText)) {
                    ToastUtils.showShort(R.string.login_input_confirm_pwd);
                    return;
                }

                // The two entries must match exactly, including case and spaces.
                if (!pwdText.equals(confirmText)){
                    ToastUtils.showShort(R.string.login_input_two_pwd_diss);
                    return;
                }

                // The account is the argument phone when one was given, else the typed mobile;
                // mobile is always the typed field, which initView fills with the argument phone.
                mPresenter.setPassword(TextUtils.isEmpty(phoneText) ? mobile : phoneText, pwdText, "PASSWORD", mobile,
                        verCode, "NORMAL", "ANDROID", "");
                break;
        }
    }

    @Override
    public void setCodeText(String text) {
        btn_get_code.setText(text);
    }

    @Override
    public void resetCodeText() {
        btn_get_code.setText(R.string.login_get_ver_code);
    }

    @Override
    public void setCodeEnable(boolean enable) {
        btn_get_code.setEnabled(enable);
    }

    @Override
    public void showLoading(int msg) {
        // The message is a string resource id used to build the progress dialog.
        getProgressDialog(msg).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    public void registerSuccess(RegisterBean registerBean) {
        // Uses the same preference keys as LoginPresenter, so this counts as a login.
        SPUtils.getInstance().put("isLogin",true);
        SPUtils.getInstance().put("KEY_ACCESS_TOKEN",registerBean.getAccessToken());
        // "register" true makes LoginPresenter close its screen.
        RxBusUtil.getInstance().post("register",true);
        RxBusUtil.getInstance().post("LOGIN_SUCCESS",true);
        // Saves the phone from the arguments, or the typed field when none was passed in.
        G.savePhone(TextUtils.isEmpty(phoneText) ? phone_number_edt.getText().toString().trim() : phoneText);
        // Forget mode, or a null mode, only finishes this screen.
        if (passwordEnum != null){
            if (passwordEnum == PasswordEnum.MODIFY_PASSWORD || passwordEnum == PasswordEnum.SET_PASSWORD){
                MainActivity.start(getContext());
            }
        }
        finishActivity();
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_password;
    }

    @Override
    protected void initView(View view) {
        mTitleTv.setText(R.string.pwd_top_title);

        phoneText = getArguments().getString(PasswordActivity.KEY_PHONE);
        passwordEnum = (PasswordEnum) getArguments().getSerializable(PasswordActivity.KEY_ENUM);
        // A passed phone locks the field, so the account cannot differ from the given number.
        if (TextUtils.isEmpty(phoneText)){
            phone_number_edt.setEnabled(true);
        } else {
            phone_number_edt.setEnabled(false);
        }
        phone_number_edt.setText(phoneText);
        // Each edit of the code copies it into verCodeText and calls setButtonStatues.
        ver_code_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                verCodeText = ver_code_edt.getText().toString();
                setButtonStatues();
            }
        });

        // Forget mode unlocks the phone field even when a phone was passed.
        if (passwordEnum != null){
            if (passwordEnum == PasswordEnum.FORGET_PASSWORD){
                phone_number_edt.setEnabled(true);
            }
        }

        if (passwordEnum != null){
            // Only modify mode relabels the submit button; other modes keep the layout's text.
            if (passwordEnum == PasswordEnum.MODIFY_PASSWORD){
                mLoginBtn.setText("确认修改");
            }
        }
    }

    private void setButtonStatues(){
    }
}
