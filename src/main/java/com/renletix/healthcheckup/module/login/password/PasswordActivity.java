/*
 * Hosts PasswordFragment for setting, changing or recovering a password. start packs the phone and
 * mode into the intent, and initView copies them into a new fragment's arguments before attaching
 * a PasswordPresenter to it.
 */
package com.renletix.healthcheckup.module.login.password;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

/**
 * 设置、修改或找回密码
 */

public class PasswordActivity extends ClmActivity{
    public static final String KEY_PHONE = "KEY_PHONE";
    public static final String KEY_ENUM = "KEY_ENUM";

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Looks the fragment up by tag first, so after recreation the existing one is reused
        // instead of adding a second; a presenter is still created each time.
        PasswordFragment passwordFragment = (PasswordFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (passwordFragment == null) {
            passwordFragment = PasswordFragment.newInstance(getIntent().getStringExtra(KEY_PHONE),
                    (PasswordEnum)getIntent().getSerializableExtra(KEY_ENUM));
            FragmentUtil.add(getSupportFragmentManager(), passwordFragment,
                    R.id.fl_container, "login_fragment");
        }
        // The presenter is not kept here; it gets the fragment as its view.
        new PasswordPresenter(passwordFragment);
    }

    /**
     * The mode travels as a Serializable extra; an empty phone leaves the fragment's phone field
     * editable.
     */
    public static void start(Context mContext, String phone, PasswordEnum enums) {
        Intent intent = new Intent(mContext, PasswordActivity.class);
        intent.putExtra(KEY_PHONE,phone);
        intent.putExtra(KEY_ENUM,enums);
        mContext.startActivity(intent);
    }


    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_no_title;
    }

    @Override
    protected boolean needTransparentStatusBar() {
        return true;
    }

}
