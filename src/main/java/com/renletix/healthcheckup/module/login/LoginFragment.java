/*
 * Presents a login form with two modes picked by radio buttons: a password, or a numeric code of
 * up to four digits that the presenter fetches. initView registers the WXLogin helper, builds the
 * tab underline drawables and the clickable agreement text, then selects password mode. After
 * that, the radio listener swaps the second field's input type, length limit and hint, and which
 * buttons are shown. Every click lands in onViewClick, which checks the agreement box, the phone
 * and the secret in that order before handing the request to the presenter. In password mode it
 * first asks the server whether the account lacks a password, and if so offers to set one. On
 * success an event is posted, the phone is saved and the host activity finishes.
 */
package com.renletix.healthcheckup.module.login;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.AccountOrPasswordBean;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.global.G;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.home.reduction.dialog.CommonDialog;
import com.renletix.healthcheckup.module.login.password.PasswordActivity;
import com.renletix.healthcheckup.module.login.password.PasswordEnum;
import com.renletix.healthcheckup.module.register.ChoiceRoleActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.RxBusUtil;
import com.renletix.healthcheckup.view.webview.WebViewActivity;
import com.renletix.healthcheckup.wxapi.WXLogin;

import org.json.JSONObject;

public class LoginFragment extends ClmFragment<LoginContract.Presenter> implements LoginContract.View{
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;

    @BindView(R.id.phone_number_edt)
    EditText mPhoneNumberEdt;

    @BindView(R.id.ver_code_edt)
    EditText mVerCodeEdt;

    /**
     * Made visible only when isWXAppInstalled returns true; otherwise it keeps the visibility
     * given in the layout.
     */
    @BindView(R.id.btn_third_login)
    ImageButton mLayoutLogin;

    @BindView(R.id.agreement_tv)
    TextView mAgreementTv;

    @BindView(R.id.forget_pwd_btn)
    TextView mForgetPwdBtn;

    @BindView(R.id.tv_reg)
    TextView mTvReg;

    @BindView(R.id.login_agree_privacy)
    CheckBox mLoginAgreePrivacyCB;

    /**
     * Whichever of the two radio buttons is checked decides the mode that the text watcher and
     * onViewClick read.
     */
    @BindView(R.id.login_pwd_rb)
    RadioButton mLoginPwdRB;

    @BindView(R.id.login_ver_code_rb)
    RadioButton mLoginVerCodeRB;

    WXLogin mWxLogin;

    /**
     * Bottom underlines for the selected and unselected tab, built once by initLineDrawable and
     * handed to both radio buttons.
     */
    Drawable mSelectedDrawable;
    Drawable mUnSelectedDrawable;

    /**
     * The text watcher refreshes phoneText on every edit. It is untrimmed, unlike the value
     * onViewClick reads, and it is what loginSuccess saves and what the password screens receive.
     */
    String phoneText = "";
    String verCodeText = "";

    // Set when a link span in the agreement text handles the tap, so the text view's own click
    // does not open a second page.
    private boolean mSpanClicked = false;

    @Override
    protected void initView(View view) {
        // register here is paired with unregister in onDestroyView.
        mWxLogin = new WXLogin(getContext());
        mWxLogin.register();
        if(mWxLogin.isWXAppInstalled()) {
            mLayoutLogin.setVisibility(View.VISIBLE);
        }

        // This must run before any radio check change, because the check listener passes these
        // drawables to setCompoundDrawables.
        initLineDrawable();

        setButtonStatues();
        mPhoneNumberEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                phoneText = mPhoneNumberEdt.getText().toString();
                setButtonStatues();

                // In password mode, once the field holds exactly 11 characters, the presenter asks
                // whether the account lacks a password, and the answer arrives in
                // hadPasswordCallBack. Any other length, or code mode, sends nothing, and each
                // edit that lands on 11 characters sends the check again.
                if(mLoginPwdRB.isChecked() && phoneText.length() == 11) {
                    mPresenter.noAccountOrPassword(phoneText);
                }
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
            public void afterTextChanged(Editable editable) {
                verCodeText = mVerCodeEdt.getText().toString();
                setButtonStatues();
            }
        });

        mAgreementTv.setText(getAgreementCenterSpannable());

        // 使协议文字中的可点击部分生效
        mAgreementTv.setMovementMethod(LinkMovementMethod.getInstance());

        // The code button starts hidden, and only switching to code mode shows it.
        btnGetCode.setVisibility(View.GONE);
        // Checking the password button fires the radio listener, which sets the underlines. The
        // direct call below still applies password mode if the button was already checked and so
        // no change event fires.
        mLoginPwdRB.setChecked(true);
        setLoginTypeStatue(!mLoginPwdRB.isChecked());
    }

    /**
     * Reconfigures the one shared secret field. Code mode allows only digits, at most 4, shown in
     * clear text. Password mode allows at most 20 masked characters. Each branch replaces the
     * whole filter array, so the two limits never stack.
     */
    private void setLoginTypeStatue(boolean isCode) {
        if(isCode) {
            btnGetCode.setVisibility(View.VISIBLE);
            mForgetPwdBtn.setVisibility(View.GONE);
            mVerCodeEdt.setHint(R.string.login_input_code);
            mVerCodeEdt.setInputType(InputType.TYPE_CLASS_NUMBER);

            InputFilter[] FilterArray = new InputFilter[1];  //设置最大长度
            FilterArray[0] = new InputFilter.LengthFilter(4);
            mVerCodeEdt.setFilters(FilterArray);
            // Hide-returns shows the characters plainly, undoing the password masking set by the
            // other branch.
            mVerCodeEdt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mVerCodeEdt.setHint(R.string.login_input_pwd);
            btnGetCode.setVisibility(View.GONE);
            mForgetPwdBtn.setVisibility(View.VISIBLE);
            mVerCodeEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mVerCodeEdt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            InputFilter[] FilterArray = new InputFilter[1];  //设置最大长度
            FilterArray[0] = new InputFilter.LengthFilter(20);
            mVerCodeEdt.setFilters(FilterArray);
        }
    }

    /**
     * Spans sit at fixed character offsets in the agreement string resource: offsets 7 to 12 open
     * the user agreement, offset 14 to the end opens the privacy page, and character 13 stays
     * plain. If the string text changes, these offsets have to move with it.
     */
    private Spannable getAgreementCenterSpannable() {
        String agreement = getString(R.string.login_agreement);

        SpannableString spannableString = new SpannableString(agreement);

        spannableString.setSpan(new TextClick(getContext(), false), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextClick(getContext(), true), 14, agreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * A link span whose isPrivacy flag picks the page it opens; it also raises mSpanClicked for
     * onViewClick to consume.
     */
    private class TextClick extends ClickableSpan {
        Context context;
        boolean isPrivacy = false;
        public TextClick(Context context, boolean isPrivacy) {
            this.context = context;
            this.isPrivacy = isPrivacy;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            //下划线，默认开启
            ds.setUnderlineText(false);
            // Link colour comes from a colour resource instead of the theme's default link colour.
            ds.setColor(getResources().getColor(R.color.color_3D9FF9));
        }

        @Override
        public void onClick(View widget) {
            mSpanClicked = true;
            if(isPrivacy) {
                WebViewActivity.start(context, "http://privacy.example/privacy/privacy.html", "隐私政策");
            } else {
                WebViewActivity.start(getContext(), UrlManager.AGREEMENT_URL, "用户协议");
            }
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_login_new;
    }

    /**
     * The presenter calls this to relabel the code button; resetCodeText puts back the default
     * label.
     */
    @Override
    public void setCodeText(String codeText) {
        btnGetCode.setText(codeText);
    }

    @Override
    public void resetCodeText() {
        btnGetCode.setText(R.string.login_get_ver_code);
    }

    @Override
    public void setCodeEnable(boolean isEnable) {
        btnGetCode.setEnabled(isEnable);
    }

    @Override
    public void setTvRegVisibility(int visibility) {
        mTvReg.setVisibility(visibility);
    }

    @Override
    public void setTvLoginText(String s) {

    }

    /**
     * Posts LOGIN_SUCCESS as true on the RxBus for subscribers, saves the phone kept by the text
     * watcher, then closes the host activity.
     */
    @Override
    public void loginSuccess(String jsonStr) {
        RxBusUtil.getInstance().post("LOGIN_SUCCESS", true);
        G.savePhone(phoneText);
        finishActivity();
    }

    @Override
    public void showLoading() {
        getProgressDialog(R.string.login_loading).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    /**
     * This answers the check started by the text watcher. Only a positive no-account-or-password
     * result shows the dialog that leads to setting a password; any other result does nothing.
     */
    @Override
    public void hadPasswordCallBack(AccountOrPasswordBean bean) {
        if(bean.isNoAccountOrPassword()) {
            CommonDialog dialog = new CommonDialog(getActivity());
            dialog.setContent(getString(R.string.password_set_tip));
            dialog.setFillBtnText(R.string.ok);
            dialog.setFillClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PasswordActivity.start(getContext(), phoneText, PasswordEnum.SET_PASSWORD);
                }
            });
            dialog.show();
        }
    }

    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
        return fragment;
    }

    /**
     * Bound to both radio buttons. Only the event for the newly checked button acts, so the
     * unchecked event from the other button is ignored.
     */
    @OnCheckedChanged(value = {R.id.login_pwd_rb, R.id.login_ver_code_rb})
    public void OnCheckedChangeListener(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.login_pwd_rb:
                if(isChecked) {
                    setLoginTypeStatue(false);
                    mLoginPwdRB.setCompoundDrawables(null, null, null, mSelectedDrawable);
                    mLoginVerCodeRB.setCompoundDrawables(null, null, null, mUnSelectedDrawable);
                }
                break;
            case R.id.login_ver_code_rb:
                if(isChecked) {
                    setLoginTypeStatue(true);
                    mLoginPwdRB.setCompoundDrawables(null, null, null, mUnSelectedDrawable);
                    mLoginVerCodeRB.setCompoundDrawables(null, null, null, mSelectedDrawable);
                }
                break;
        }
    }

    /**
     * All inputs are read once up front; the phone and secret are trimmed here, unlike phoneText.
     */
    @OnClick(value = {R.id.btn_login, R.id.btn_get_code, R.id.btn_third_login, R.id.agreement_tv, R.id.forget_pwd_btn, R.id.tv_reg})
    public void onViewClick(View view) {
        String phoneNumber = mPhoneNumberEdt.getText().toString().trim();
        String verCode = mVerCodeEdt.getText().toString().trim();
        boolean isAgreeProtocol = mLoginAgreePrivacyCB.isChecked();
        switch (view.getId()) {
            case R.id.btn_login:
                // Checks run in order: agreement box, then phone, then the secret field, whose
                // empty-field message depends on the mode. The first failure shows a toast and
                // stops.
                if(!isAgreeProtocol) {
                    showToast(R.string.login_agree_pravicy);
                    return;
                }
                if(TextUtils.isEmpty(phoneNumber)) {
                    showToast(R.string.login_input_phone);
                    return;
                }
                if(mLoginPwdRB.isChecked()) {
                    if(TextUtils.isEmpty(verCode)) {
                        showToast(R.string.login_input_pwd);
                        return;
                    }
                } else {
                    if(TextUtils.isEmpty(verCode)) {
                        showToast(R.string.login_input_code);
                        return;
                    }
                }
                // Code mode logs in at once with type MOBILE; password mode first asks the server
                // whether the account lacks a password.
                if(!mLoginPwdRB.isChecked()) {
                    mPresenter.login(phoneNumber, verCode, "MOBILE");
                } else {
                    requestNoAccountOrPassword(phoneNumber, new ICallBackListener<AccountOrPasswordBean>() {
                        @Override
                        public void onSuccess(int mark, AccountOrPasswordBean data) {
                            // Null data, or an account that has a password, goes on to the
                            // PASSWORD login. A missing password shows a dialog leading to
                            // PasswordActivity instead of logging in.
                            if(data != null && data.isNoAccountOrPassword()) {
                                // 没有密码
                                CommonDialog dialog = new CommonDialog(getActivity());
                                dialog.setContent(getString(R.string.password_set_tip));
                                dialog.setFillBtnText(R.string.ok);
                                dialog.setFillClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PasswordActivity.start(getContext(), phoneText, PasswordEnum.SET_PASSWORD);
                                    }
                                });
                                dialog.show();
                            } else {
                                mPresenter.login(phoneNumber, verCode, "PASSWORD");
                            }
                        }

                        // A failed check does not block login: the PASSWORD login is sent anyway.
                        @Override
                        public void onFail(int mark, String data) {
                            mPresenter.login(phoneNumber, verCode, "PASSWORD");
                        }
                    });
                }
                break;
            case R.id.btn_get_code:
                // Getting a code needs only the agreement box and a non-empty phone; the secret
                // field is not checked.
                if(!isAgreeProtocol) {
                    showToast(R.string.login_agree_pravicy);
                    return;
                }
                if(TextUtils.isEmpty(phoneNumber)) {
                    showToast(R.string.login_input_phone);
                    return;
                }
                mPresenter.getCode(phoneNumber);
                break;
            case R.id.btn_third_login:
                if(!isAgreeProtocol) {
                    showToast(R.string.login_agree_pravicy);
                    return;
                }
                mWxLogin.login();
                break;
            case R.id.agreement_tv:
                // Consumes the flag set by TextClick so that only the span's page opens. Clearing
                // it here lets the next tap on plain text open the agreement.
                if(mSpanClicked) {
                    mSpanClicked = false;
                    break;
                }
                WebViewActivity.start(getContext(), UrlManager.AGREEMENT_URL, "用户协议");
                break;
            case R.id.forget_pwd_btn:
                // Passes the untrimmed phoneText, so the password screen gets whatever the watcher
                // last saw.
                PasswordActivity.start(getContext(), phoneText, PasswordEnum.FORGET_PASSWORD);
                break;
            case R.id.tv_reg:
                ChoiceRoleActivity.start(getContext());
                break;
        }
    }

    /**
     * The null check covers a view destroyed before initView created the helper.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mWxLogin != null) {
            mWxLogin.unregister();
        }
    }

    // 根据手机号获取有无密码，无论成功失败，都走后续流程；成功后，根据是否有密码，跳转到对应界面
    private void requestNoAccountOrPassword(String account, ICallBackListener<AccountOrPasswordBean> listener) {
        // The body is a JSON object with a single account field. A put failure is only printed,
        // and the request still goes out.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("account", account);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both outcomes are relayed to the listener unchanged, and a null listener drops them; the
        // response is parsed into AccountOrPasswordBean.
        HttpPostUtil.post(UrlManager.NO_ACCOUNT_OR_PASSWORD_URL, jsonObj.toString(), new ICallBackListener<AccountOrPasswordBean>() {
            @Override
            public void onSuccess(int mark, AccountOrPasswordBean bean) {
                if(listener != null) {
                    listener.onSuccess(mark, bean);
                }
            }

            @Override
            public void onFail(int mark, String message) {
                if(listener != null) {
                    listener.onFail(mark, message);
                }
            }
        }, AccountOrPasswordBean.class);
    }

    /**
     * Each underline is a 70 by 2 dp rectangle wrapped in a LayerDrawable. The selected one uses
     * the tab colour and the other is transparent, so both tabs keep the same height. Creation is
     * skipped once built, but bounds are reset on every call because setCompoundDrawables draws
     * with the bounds as given.
     */
    private void initLineDrawable() {
        if(mSelectedDrawable == null) {
            GradientDrawable bottom_selected = new GradientDrawable();
            bottom_selected.setColor(getResources().getColor(R.color.tab_bottom_selected));
            bottom_selected.setSize(SizeUtils.dp2px(70), SizeUtils.dp2px(2));
            mSelectedDrawable = new LayerDrawable(new Drawable[]{bottom_selected});
        }

        if(mUnSelectedDrawable == null) {
            GradientDrawable bottom_selected = new GradientDrawable();
            bottom_selected.setColor(Color.TRANSPARENT);
            bottom_selected.setSize(SizeUtils.dp2px(70), SizeUtils.dp2px(2));
            mUnSelectedDrawable = new LayerDrawable(new Drawable[]{bottom_selected});
        }

        mSelectedDrawable.setBounds(0, 0, mSelectedDrawable.getMinimumWidth(), mSelectedDrawable.getMinimumHeight());
        mUnSelectedDrawable.setBounds(0, 0, mUnSelectedDrawable.getMinimumWidth(), mUnSelectedDrawable.getMinimumHeight());
    }

    private void setButtonStatues() {
    }
}
