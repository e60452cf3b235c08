/*
 * Settings screen where the user picks kg or jin as weight unit, opens the feedback, statement and
 * about pages, and logs out after confirming. TSetFragment_ViewBinding fills the view fields and
 * routes clicks to onViewClick and radio changes to onRadioCheck. Logout runs through the
 * presenter, which calls showLoading, hideLoading and logOutSuccess back on this fragment;
 * logOutSuccess opens the login screen and closes the host activity.
 */
package com.renletix.healthcheckup.tutor.me.set;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.MeUserInfo;
import com.renletix.healthcheckup.callback.IDialogClickListener;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.login.LoginActivity;
import com.renletix.healthcheckup.module.me.about.AboutActivity;
import com.renletix.healthcheckup.module.me.feedback.FeedBackActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.DialogUtil;
import com.renletix.healthcheckup.util.RxBusUtil;
import com.renletix.healthcheckup.util.UnitUtil;
import com.renletix.healthcheckup.view.webview.WebViewActivity;

/**
 * 设置界面
 */
public class TSetFragment extends ClmFragment<TSetContract.Presenter> implements
        TSetContract.View {
    /**
     * Set by TSetFragment_ViewBinding; null before binding and after unbind.
     */
    TextView  mTitle;
    RadioButton mKgRb;
    RadioButton mJinRb;

    public static TSetFragment newInstance() {
        Bundle args = new Bundle();
        TSetFragment fragment = new TSetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_set;
    }


    @Override
    protected void initView(View rootView) {
        mTitle.setText(R.string.set_top_title);
        // The radio button matching the unit stored in UnitUtil is checked, so the screen opens on
        // the current choice.
        if (UnitUtil.isKG()) {
            mKgRb.setChecked(true);
        } else {
            mJinRb.setChecked(true);
        }
    }

    public void onViewClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.btn_sure:
                // Logout starts only after the user confirms the dialog; cancel does nothing.
                DialogUtil.showDialog(getContext(), R.string.logout_confirm,
                        new IDialogClickListener() {
                            @Override
                            public void ok() {
                                mPresenter.logOut();
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                break;
            case R.id.rl_feedback:
                FeedBackActivity.start(getContext());
                break;
            case R.id.rl_statement:
                // Opens the agreement URL in a web view titled "声明" (statement).
                WebViewActivity.start(getContext(), UrlManager.AGREEMENT_URL, "声明");
                break;
            case R.id.rl_about:
                AboutActivity.start(getContext());
                break;
            default:
                break;
        }
    }

    public void onRadioCheck(CompoundButton button, boolean isCheck) {
        switch (button.getId()) {
            case R.id.kg_rb:
                // Switching units fires this for the newly checked button and for the unchecked
                // one; acting only when isCheck is true means one switch posts one CHANGE_UNIT
                // event, not two.
                if (isCheck) {
                    RxBusUtil.getInstance().post("CHANGE_UNIT", true);
                    UnitUtil.setKG(true);
                }
                break;
            case R.id.jin_rb:
                if (isCheck) {
                    RxBusUtil.getInstance().post("CHANGE_UNIT", true);
                    UnitUtil.setKG(false);
                }
                break;
            default:
                break;
        }
    }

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

    @Override
    public void setUserInfo(MeUserInfo userInfo) {
    }
}
