/*
 * Opens the body measurement help screen with a transparent status bar and a no-title layout, adds
 * one BodyHelpFragment under a fixed tag, and attaches a presenter to it.
 */
package com.renletix.healthcheckup.module.home.body.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class BodyHelpActivity extends ClmActivity {

    @Override
    protected boolean needTransparentStatusBar() {
        return true;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_no_title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reusing a fragment already registered under the tag keeps a duplicate from being stacked
        // after the activity is recreated.
        BodyHelpFragment fragment = (BodyHelpFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = BodyHelpFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        new BodyHelpPresenter(fragment);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BodyHelpActivity.class);

        context.startActivity(intent);
    }
}
