/*
 * Hosts RegisterFragment and attaches a RegisterPresenter to it; the bind flag travels from the
 * start intent into the fragment's arguments.
 */
package com.renletix.healthcheckup.module.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class RegisterActivity extends ClmActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        // After recreation the fragment manager already holds the fragment under this tag, so a
        // new one is only built when none is found.
        RegisterFragment fragment = (RegisterFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = RegisterFragment.newInstance(getIntent().getBooleanExtra(RegisterFragment.KEY_IS_BIND, false));
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        // A presenter is created on each initView, including when the fragment was reused; it is
        // not stored here, and its constructor takes the fragment as its view.
        new RegisterPresenter(fragment);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_no_title;
    }

    @Override
    protected boolean needTransparentStatusBar() {
        return true;
    }


    /**
     * isBind true puts the fragment in the "WECHAT" account-binding mode; ChoiceRoleActivity
     * starts it with false.
     */
    public static void start(Context context, boolean isBind) {
        Intent starter = new Intent(context, RegisterActivity.class);
        starter.putExtra(RegisterFragment.KEY_IS_BIND, isBind);
        context.startActivity(starter);
    }
}
