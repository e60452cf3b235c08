/*
 * Hosts the report share screen. On creation it makes the status bar transparent, reuses the
 * fragment tagged "login_fragment" or adds a new ShareReportFragment into fl_container, and
 * creates its presenter. start is how other screens open it.
 */
package com.renletix.healthcheckup.module.report.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jaeger.library.StatusBarUtil;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class ShareReportActivity extends ClmActivity {
    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_share_report;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        // Reusing a fragment found by tag prevents a duplicate in the container when the activity
        // is recreated.
        ShareReportFragment baseFragment = (ShareReportFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (baseFragment == null) {
            baseFragment = ShareReportFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), baseFragment, R.id.fl_container, "login_fragment");
        }
        new ShareReportPresenter(baseFragment);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ShareReportActivity.class);
        context.startActivity(intent);
    }
}
