/*
 * Hosts the screen that shows the latest shared report. On creation it makes the status bar
 * transparent, reuses a fragment already registered under the "login_fragment" tag or adds a new
 * one into fl_container, and then builds the presenter for that fragment. Other screens open it
 * through start.
 */
package com.renletix.healthcheckup.module.report.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jaeger.library.StatusBarUtil;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class ShareNewReportActivity extends ClmActivity {
    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_no_title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        // Looking the fragment up by tag first means a fragment restored after a configuration
        // change is reused, instead of a second one being stacked into the container.
        ShareNewReportFragment baseFragment = (ShareNewReportFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (baseFragment == null) {
            baseFragment = ShareNewReportFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), baseFragment, R.id.fl_container, "login_fragment");
        }
        // Nothing here keeps the presenter, yet the fragment later calls it as mPresenter, so the
        // base classes must link it to the view passed in here.
        new ShareNewReportPresenter(baseFragment);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ShareNewReportActivity.class);
        context.startActivity(intent);
    }
}
