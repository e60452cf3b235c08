/*
 * Shows the tutor and WeChat verification status and lets the user start whichever check can still
 * be submitted. onResume requests status each time, so the display refreshes after returning from
 * an upload screen. setTutorStatus caches the model, shows a label for each status, and saves the
 * tutor flag when both statuses are 1. The click handlers act on that cached model.
 */
package com.renletix.healthcheckup.tutor.me.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.AuthStatusModel;
import com.renletix.healthcheckup.module.login.util.LoginUtil;
import com.renletix.healthcheckup.mvp.ClmFragment;

public class TutorAuthFragment extends ClmFragment<TutorAuthContract.Presenter> implements TutorAuthContract.View {
    /**
     * The same key is used for the intent extra and the fragment argument in TutorAuthCertActivity
     * and TutorAuthCertFragment.
     */
    public static final String KEY_AUTH_BEAN="KEY_AUTH_BEAN";
    TextView mTipTutor;
    TextView mTipWeChat;
    TextView mTitleTv;

    /**
     * Null until the first status reply arrives, and while it is null the tutor and WeChat buttons
     * do nothing.
     */
    AuthStatusModel mAuthStatusModel;

    @Override
    protected int attachLayoutId() {
        return R.layout.t_fragment_auth;
    }

    public static TutorAuthFragment newInstance() {
        Bundle args = new Bundle();
        TutorAuthFragment fragment = new TutorAuthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        mTitleTv.setText(R.string.auth_top_title);
    }

    @Override
    public void showLoading() {
        getProgressDialog(R.string.clm_loading).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    public void setTutorStatus(AuthStatusModel authStatusModel) {
        // The mTipTutor check skips the update when the views are no longer bound. Both the tutor
        // and WeChat parts are assumed non-null.
        if (authStatusModel != null && mTipTutor != null) {
            mAuthStatusModel = authStatusModel;
            mTipTutor.setText(getStatus(authStatusModel.getTutorAuthentication().getStatus()));
            mTipWeChat.setText(getStatus(authStatusModel.getWeChatAuthentication().getStatus()));
            if (authStatusModel.getTutorAuthentication().getStatus() == 1 && authStatusModel.getWeChatAuthentication().getStatus() == 1) {
                // The flag is only ever set to true here; a later status below 1 does not clear
                // it.
                LoginUtil.saveIsTutor(true);
            }
        }
    }

    // Status codes: 0 checking, -1 not submitted, -2 failed, 1 passed
    private String getStatus(int status) {
        // Starting with auth_not means any unlisted code also shows "not submitted". For example,
        // status 5 yields auth_not.
        String result = getString(R.string.auth_not);
        switch (status) {
            case 0:
                result = getString(R.string.auth_check);
                break;
            case -1:
                result = getString(R.string.auth_not);
                break;
            case -2:
                result = getString(R.string.auth_fail);
                break;
            case 1:
                result = getString(R.string.auth_had);
                break;
        }
        return result;
    }

    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.btn_tutor:
                // Example: status 0 (checking) or 1 (passed) does nothing, while -1 or -2 opens
                // the certificate screen for that record.
                if (mAuthStatusModel == null ||
                        mAuthStatusModel.getTutorAuthentication().getStatus() == 0 ||
                        mAuthStatusModel.getTutorAuthentication().getStatus() == 1) {
                    return;
                } else {
                    TutorAuthCertActivity.start(getContext(),mAuthStatusModel.getTutorAuthentication());
                }
                break;
            case R.id.btn_wechat:
                // WeChat verification is allowed only after tutor verification passes. For
                // example, a tutor status of -2 shows the auth_tutor_first toast. When the model
                // is null, this check passes, and the next check then returns.
                if (mAuthStatusModel != null &&
                        mAuthStatusModel.getTutorAuthentication().getStatus() != 1) {
                    ToastUtils.showLong(R.string.auth_tutor_first);
                    return;
                }
                if (mAuthStatusModel == null ||
                        mAuthStatusModel.getWeChatAuthentication().getStatus() == 0 ||
                        mAuthStatusModel.getWeChatAuthentication().getStatus() == 1) {
                    return;
                } else {
                    TutorAuthWeChatActivity.start(getContext(),mAuthStatusModel.getWeChatAuthentication());
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting status on every resume is what picks up a change made on the upload screen.
        mPresenter.requestTutorStatus();
    }
}
