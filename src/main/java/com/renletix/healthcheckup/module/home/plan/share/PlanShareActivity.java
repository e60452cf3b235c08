/*
 * Hosts PlanShareFragment in a screen with a transparent status bar. start packs the plan bean
 * into the intent, and initView passes it to a new fragment and attaches a presenter to it.
 */
package com.renletix.healthcheckup.module.home.plan.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.PlanDetailFatLossBean;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

/**
 * 分享页
 *
 */
public class PlanShareActivity extends ClmActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Looking the fragment up by its tag first lets a fragment restored by the fragment
        // manager be reused, so a second copy is not added. The bean is read from the intent only
        // when a new fragment is created.
        PlanShareFragment planShareFragment = (PlanShareFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (planShareFragment == null) {
            planShareFragment = PlanShareFragment.newInstance((PlanDetailFatLossBean) getIntent().getSerializableExtra(PlanShareFragment.KEY_BEAN));
            FragmentUtil.add(getSupportFragmentManager(), planShareFragment, R.id.fl_container, "login_fragment");
        }
        // A presenter is created on every initView, including when the fragment was reused. No
        // reference to it is kept here.
        new PlanSharePresenter(planShareFragment);
    }

    public static void start(Context context, PlanDetailFatLossBean bean) {
        Intent intent = new Intent(context, PlanShareActivity.class);
        intent.putExtra(PlanShareFragment.KEY_BEAN, bean);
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
