/*
 * Runs the settings screen: the weight unit choice, the device label, the tutor entries and the
 * change-password row, with each tapped row routed to another screen through onViewClick. Logout
 * and account closing both pass through a confirm dialog. After confirmation the presenter's
 * logOut posts to the server while the chat client logs out alongside it, and the presenter
 * answers with showLoading, hideLoading and logOutSuccess. Row contents and visibility are
 * refreshed in onResume, so state changed on other screens shows when the user returns.
 */
package com.renletix.healthcheckup.module.me.set;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.MeUserInfo;
import com.renletix.healthcheckup.callback.IDialogClickListener;
import com.renletix.healthcheckup.global.G;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.home.reduction.dialog.CommonDialog;
import com.renletix.healthcheckup.module.login.LoginActivity;
import com.renletix.healthcheckup.module.login.password.PasswordActivity;
import com.renletix.healthcheckup.module.login.password.PasswordEnum;
import com.renletix.healthcheckup.module.login.util.LoginUtil;
import com.renletix.healthcheckup.module.me.about.AboutActivity;
import com.renletix.healthcheckup.module.me.balance.MyBalanceActivity;
import com.renletix.healthcheckup.module.me.balance.MyBalanceUtil;
import com.renletix.healthcheckup.module.me.feedback.FeedBackActivity;
import com.renletix.healthcheckup.module.profile.ProfileActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.tutor.me.auth.TutorAuthActivity;
import com.renletix.healthcheckup.util.DialogUtil;
import com.renletix.healthcheckup.util.RxBusUtil;
import com.renletix.healthcheckup.util.UnitUtil;
import com.renletix.healthcheckup.view.webview.WebViewActivity;

public class SetFragment extends ClmFragment<SetContract.Presenter> implements SetContract.View {

    /**
     * These fields are filled by SetFragment_ViewBinding when the layout is bound, and set back to
     * null when it is unbound.
     */
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.kg_rb)
    RadioButton mKgRb;
    @BindView(R.id.jin_rb)
    RadioButton mJinRb;
    @BindView(R.id.my_device_value)
    TextView mMyDeviceValue;
    @BindView(R.id.rl_auth)
    RelativeLayout mAuthLayout;
    @BindView(R.id.rl_auth_manager)
    RelativeLayout mAuthManagerLayout;
    @BindView(R.id.rl_change_pwd)
    RelativeLayout mChangePwd;

    /**
     * An empty arguments bundle is attached, so getArguments returns a non-null bundle even though
     * no keys are read from it.
     */
    public static SetFragment newInstance() {
        Bundle bundle = new Bundle();
        SetFragment fragment = new SetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_set;
    }

    @Override
    protected void initView(View view) {
        mTitle.setText(R.string.set_top_title);

        SPUtils.getInstance().getBoolean("isLogin");

        // The radio choice is restored from UnitUtil: kg when isKG returns true, jin otherwise.
        if (UnitUtil.isKG()) {
            mKgRb.setChecked(true);
        } else {
            mJinRb.setChecked(true);
        }
    }

    @OnClick({R.id.iv_title_left, R.id.rl_remind,R.id.rl_about, R.id.rl_evaluate,R.id.rl_feedback,
            R.id.rl_change_pwd, R.id.btn_close_account, R.id.btn_sure,R.id.rl_auth, R.id.rl_auth_manager,
            R.id.rl_statement,R.id.rl_p_policy, R.id.rl_user_agreement,R.id.rl_bind_device})
    public void onViewClick(android.view.View view) {
        // Clicks are dispatched by view id. A bound id with no case here falls out of the switch
        // and does nothing.
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.rl_user_agreement:
                WebViewActivity.start(getContext(), UrlManager.AGREEMENT_URL, "用户协议");
                break;
            case R.id.rl_p_policy:
                //隐私政策
                WebViewActivity.start(getContext(), "http://privacy-host.example/privacy/privacy.html", "隐私政策");
                break;
            // The close-account and logout buttons share one flow. Only the dialog message
            // differs, chosen by whether the tapped id is btn_sure, and confirming runs the same
            // logout for both.
            case R.id.btn_close_account: //点击注销按钮会弹出警告
            case R.id.btn_sure: //点击 “退出登录”
                DialogUtil.showDialog(getContext(),
                        view.getId() == R.id.btn_sure ? R.string.logout_confirm : R.string.logout_close_account_confirm,//注销前警告“确定要注销该账户吗？”，退出登录警告“确定要退出登录该账户吗？”
                        new IDialogClickListener() {
                            @Override
                            public void ok() {
                                // The server logout goes through the presenter, and the chat
                                // client logout starts right after it without waiting for the
                                // result. Its callbacks only log, so a chat logout error does not
                                // stop the screen change that logOutSuccess brings.
                                mPresenter.logOut();
                                EMClient.getInstance().logout(true, new EMCallBack() {
                                    @Override
                                    public void onSuccess() {
                                        Log.d("main", "logout: onSuccess");                        }

                                    @Override
                                    public void onProgress(int i, String s) {
                                        Log.d("main", "logout: onProgress");
                                    }

                                    @Override
                                    public void onError(int i, String s) {
                                        Log.d("main", "logout: onError:" + "code" + i + " message:" + s);
                                    }
                                });
                            }

                            // Cancelling closes the dialog and changes nothing.
                            @Override
                            public void cancel() {

                            }
                        });
                break;
            case R.id.rl_feedback:
                FeedBackActivity.start(getContext());
                break;
            case R.id.rl_about:
                AboutActivity.start(getContext());
                break;
            case R.id.rl_bind_device: //进入我的余额
                startActivity(new Intent(getContext(), MyBalanceActivity.class));
                break;
            case R.id.rl_auth_manager: //认证管理
            case R.id.rl_auth: //加入导师
                // Both tutor entries open the same screen, but only when canGoDetail finds a
                // complete profile. Otherwise a prompt dialog is shown instead.
                if (canGoDetail()) {
                    TutorAuthActivity.start(getContext());
                }
                break;
            case R.id.rl_statement: //声明
                WebViewActivity.start(getContext(), UrlManager.AGREEMENT_URL, "声明");
                break;
            case R.id.rl_change_pwd: //修改密码
                // The stored phone number is passed on. onResume hides this row when no phone is
                // stored, so a tap only arrives with a non-empty phone.
                PasswordActivity.start(getContext(), G.getPhone(), PasswordEnum.MODIFY_PASSWORD);//将手机号传过去
                break;

        }
    }

    /**
     * Left empty, so user info passed from the presenter is not shown on this screen.
     */
    @Override
    public void setUserInfo(MeUserInfo userInfo) {
    }

    @OnCheckedChanged({R.id.kg_rb, R.id.jin_rb})
    public void onRadioCheck(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.kg_rb:
                // Only the button that becomes checked acts; an event with isChecked false is
                // ignored. Each branch posts CHANGE_UNIT and then stores the chosen unit through
                // UnitUtil.
                if (isChecked) {
                    RxBusUtil.getInstance().post("CHANGE_UNIT", true);
                    UnitUtil.setKG(true);
                }
                break;
            case R.id.jin_rb:
                if (isChecked) {
                    RxBusUtil.getInstance().post("CHANGE_UNIT", true);
                    UnitUtil.setKG(false);
                }
                break;
        }
    }

    /**
     * After a successful logout the login screen opens and this activity finishes, so going back
     * does not return to settings.
     */
    @Override
    public void logOutSuccess() {
        LoginActivity.start(getContext());
        finishActivity();
    }

    @Override
    public void showLoading() {
        getProgressDialog(R.string.logout_loading).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    /**
     * Runs every time the screen comes back to the front, so the device label, the tutor entries
     * and the password row follow state that was changed elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mMyDeviceValue != null) {
            int value = MyBalanceUtil.getBalance();
            // Values 1, 2 and 3 each pick one of three fixed labels. Any other value leaves the
            // label text as it was.
            switch (value) {
                case 1: //乐心
                    mMyDeviceValue.setText("乐心");
                    break;
                case 2: //同方
                    mMyDeviceValue.setText("同方");

                    break;
                case 3: //AsWing
                    mMyDeviceValue.setText("AsWing");
                    break;
            }
        }


        if (mAuthLayout != null) {
            // Exactly one of the two tutor rows is visible: non-tutors see the join entry, and
            // tutors see the manager entry.
            boolean isTutor = LoginUtil.getIsTutor();
            if (!isTutor) {
                mAuthLayout.setVisibility(android.view.View.VISIBLE);
                mAuthManagerLayout.setVisibility(android.view.View.GONE);
            } else {
                mAuthLayout.setVisibility(android.view.View.GONE);
                mAuthManagerLayout.setVisibility(android.view.View.VISIBLE);
            }
        }

        String phone = G.getPhone();
        // A null or empty phone hides the change-password row, because the password screen is
        // opened with this phone number.
        if (TextUtils.isEmpty(phone)) {
            mChangePwd.setVisibility(android.view.View.GONE);
        } else {
            mChangePwd.setVisibility(android.view.View.VISIBLE);
        }
    }

    /**
     * Returns true straight away when the shared user info exists and reports a complete profile.
     * Otherwise it shows a dialog sized to 80% of the display width, truncated to int, so 864 px
     * on a 1080 px display. The dialog's fill action opens the profile screen, and the method
     * returns false so the caller does not navigate.
     */
    private boolean canGoDetail() {
        if (HTApp.mUserInfo != null && HTApp.mUserInfo.isPerfectInformation())
            return true;
        CommonDialog dialog = new CommonDialog(getActivity());
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.8f);
        dialog.getWindow().setAttributes(params);
        dialog.setContent(getString(R.string.home_no_fill_profile));
        dialog.setFillClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                ProfileActivity.start(getContext());
            }
        });
        dialog.show();
        return false;
    }

}
