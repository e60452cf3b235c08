/*
 * Opens the plan detail screen for one plan id. start puts the id in the launching intent.
 * initView hands that id to a PlanDetailFragment and attaches a new PlanDetailPresenter to the
 * fragment.
 */
package com.renletix.healthcheckup.module.home.plan.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class PlanDetailActivity extends ClmActivity {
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
        // The fragment is looked up by its tag first, so a recreated activity keeps the fragment
        // it already has instead of adding a second one. A presenter is still built on every call,
        // whichever fragment is used.
        PlanDetailFragment planDetailFragment = (PlanDetailFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (planDetailFragment == null) {
            planDetailFragment = PlanDetailFragment.newInstance(getIntent().getStringExtra("id"));
            FragmentUtil.add(getSupportFragmentManager(), planDetailFragment, R.id.fl_container, "login_fragment");
        }
        new PlanDetailPresenter(planDetailFragment);
    }

    public static void start(Context mContext, String id) {
        Intent intent = new Intent(mContext, PlanDetailActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }
}
