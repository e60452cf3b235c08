/*
 * Hosts a THealthReportFragment for one user and attaches a THealthReportPresenter to it. start
 * packs the user id and a master flag into the Intent that initView later reads.
 */
package com.renletix.healthcheckup.tutor.healthreport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

/**
 * 健康档案Activity
 */
public class THealthReportActivity extends ClmActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reusing a fragment restored under this tag means re-creation neither adds a duplicate
        // nor rebuilds its arguments.
        THealthReportFragment mHealthReportFragment = (THealthReportFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (mHealthReportFragment == null) {
            // When the extras are missing, the user id defaults to -1 and master defaults to
            // false.
            mHealthReportFragment = THealthReportFragment.newInstance(getIntent().getLongExtra(THealthReportFragment.KEY_USER_ID, -1), getIntent().getBooleanExtra("master", false));
            FragmentUtil.add(getSupportFragmentManager(), mHealthReportFragment, R.id.fl_container, "login_fragment");
        }
        // The presenter is created whether the fragment is new or restored.
        new THealthReportPresenter(mHealthReportFragment);
    }

    public static void start(Context context, long mUserId, boolean master) {
        Intent intent = new Intent(context, THealthReportActivity.class);
        intent.putExtra(THealthReportFragment.KEY_USER_ID, mUserId);
        intent.putExtra("master", master);
        context.startActivity(intent);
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
