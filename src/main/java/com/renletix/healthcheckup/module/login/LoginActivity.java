/*
 * Hosts the login screen in fl_container and pairs it with a LoginPresenter.
 */
package com.renletix.healthcheckup.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

/**
 * 登录
 */
public class LoginActivity extends ClmActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        // After recreation the fragment manager still holds the fragment under this tag, so it is
        // reused rather than added twice.
        LoginFragment fragment = (LoginFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = LoginFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        // A new presenter is made on every initView, for a reused fragment as well; the activity
        // keeps no reference to it.
        new LoginPresenter(fragment);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_no_title;
    }

    @Override
    protected boolean needTransparentStatusBar() {
        return true;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        context.startActivity(starter);
    }
}
