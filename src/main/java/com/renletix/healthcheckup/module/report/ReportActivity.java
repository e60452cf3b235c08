/*
 * Hosts the single report screen. start packs a record id and a history flag into the intent, and
 * initView turns those extras into ReportFragment arguments, adds the fragment to the container
 * and attaches a ReportPresenter.
 */
package com.renletix.healthcheckup.module.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class ReportActivity extends ClmActivity {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_no_title;
    }

    @Override
    protected boolean needTransparentStatusBar() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reusing a fragment found by tag keeps the one restored after recreation. Its original
        // arguments stay, and the intent extras are not read again.
        ReportFragment fragment = (ReportFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = ReportFragment.newInstance(getIntent().getStringExtra("KEY_ID"),
            		getIntent().getBooleanExtra(ReportFragment.KEY_HISTORY,false));
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        new ReportPresenter(fragment);
    }

    public static void start(Context context, String id, boolean isHistory){
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("KEY_ID",id);
        intent.putExtra(ReportFragment.KEY_HISTORY,isHistory);
        context.startActivity(intent);
    }

}
