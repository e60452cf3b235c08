/*
 * Hosts the report detail screen. start puts the report id into the intent, and initView reuses or
 * adds a MedicalReportDetailFragment under the tag "login_fragment" in R.id.fl_container, then
 * builds a presenter for it.
 */
package com.renletix.healthcheckup.module.home.medical.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class MedicalReportDetailActivity extends ClmActivity {

    public static void start(Context context, long id) {
        Intent intent = new Intent(context, MedicalReportDetailActivity.class);
        intent.putExtra(MedicalReportDetailFragment.KEY_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Looking up by tag first keeps a fragment restored by the fragment manager after
        // recreation, instead of adding a second one.
        MedicalReportDetailFragment fragment = (MedicalReportDetailFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            // A missing extra falls back to id 0.
            fragment = MedicalReportDetailFragment.newInstance(getIntent().getLongExtra(MedicalReportDetailFragment.KEY_ID, 0));
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        // A presenter is built with the fragment as its view on every initView, including for a
        // reused fragment; the instance is not stored here.
        new MedicalReportDetailPresenter(fragment);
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
