/*
 * Hosts the live step-count screen. On setup it makes the status bar transparent and either reuses
 * or adds one SportStepFragment in the container under a fixed tag. It then builds a presenter
 * around that fragment. Callers open it through start, which passes no extras.
 */
package com.renletix.healthcheckup.module.home.sport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jaeger.library.StatusBarUtil;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class SportStepActivity extends ClmActivity{
    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        // Looking up by tag first reuses a fragment the fragment manager restored after
        // recreation, instead of adding a second copy on top of it.
        SportStepFragment fragment = (SportStepFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = SportStepFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        // A presenter is built on every initView, including when the fragment was restored, and
        // the fragment is handed in as its view.
        new SportStepPresenter(fragment);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_no_title;
    }



    public static void start(Context context) {
        context.startActivity(new Intent(context, SportStepActivity.class));
    }

}
