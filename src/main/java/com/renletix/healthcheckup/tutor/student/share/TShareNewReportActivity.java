/*
 * Hosts the screen for the latest shared report. It puts a TShareNewReportFragment into
 * R.id.fl_container under the tag "login_fragment", or reuses the fragment already registered
 * under that tag, and then creates a TShareNewReportPresenter for it. Callers open it through
 * start, and their string travels as the "KEY_ID" extra into the fragment's arguments.
 */
package com.renletix.healthcheckup.tutor.student.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jaeger.library.StatusBarUtil;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class TShareNewReportActivity extends ClmActivity {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_no_title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        // The tag lookup finds a fragment the manager has restored, so a new fragment is added
        // only when none exists yet; a presenter is still built on every initView.
        TShareNewReportFragment shareNewReportFragment = (TShareNewReportFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (shareNewReportFragment == null) {
            shareNewReportFragment = TShareNewReportFragment.newInstance(getIntent().getStringExtra("KEY_ID"));
            FragmentUtil.add(getSupportFragmentManager(), shareNewReportFragment, R.id.fl_container, "login_fragment");
        }
        new TShareNewReportPresenter(shareNewReportFragment);
    }

    public static void start(Context context,String mIssueStatus) {
        Intent intent = new Intent(context, TShareNewReportActivity.class);
        intent.putExtra("KEY_ID", mIssueStatus);
        context.startActivity(intent);
    }
}
