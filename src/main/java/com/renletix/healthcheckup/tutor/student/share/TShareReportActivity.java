/*
 * Hosts a share-report screen in the same way as TShareNewReportActivity, but with the
 * activity_share_report layout. It finds or adds a TShareReportFragment under the tag
 * "login_fragment" in R.id.fl_container and builds a TShareReportPresenter for it. It receives its
 * id through start as the "KEY_ID" extra.
 */
package com.renletix.healthcheckup.tutor.student.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jaeger.library.StatusBarUtil;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class TShareReportActivity extends ClmActivity {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_share_report;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        TShareReportFragment shareReportFragment = (TShareReportFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (shareReportFragment == null) {
            shareReportFragment = TShareReportFragment.newInstance(getIntent().getStringExtra("KEY_ID"));
            FragmentUtil.add(getSupportFragmentManager(), shareReportFragment, R.id.fl_container, "login_fragment");
        }
        new TShareReportPresenter(shareReportFragment);
    }

    /**
     * The string argument becomes the "KEY_ID" extra, which initView passes to
     * TShareReportFragment.newInstance.
     */
    public static void start(Context context,String mIssueStatus) {
        Intent intent = new Intent(context, TShareReportActivity.class);
        intent.putExtra("KEY_ID", mIssueStatus);
        context.startActivity(intent);
    }
}
