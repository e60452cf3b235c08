/*
 * Shows one day's step details. start packs a step total and a date string into the intent.
 * initView passes them into a new StepDetailFragment, unless one is already attached under the
 * tag, and then builds a presenter around it. needTransparentStatusBar answers true to the base
 * activity.
 */
package com.renletix.healthcheckup.module.home.sport.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class StepDetailActivity extends ClmActivity {
    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_no_title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StepDetailFragment fragment = (StepDetailFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            // Missing extras give 0 steps and a null date. The fragment's getList then falls back
            // to today's date, because TextUtils.isEmpty treats null as empty.
            fragment = StepDetailFragment.newInstance(getIntent().getLongExtra(StepDetailFragment.KEY_STEP_NUM, 0), getIntent().getStringExtra(StepDetailFragment.KEY_DATE));
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        new StepDetailPresenter(fragment);
    }

    public static void start(Context context, long sum, String date) {
        Intent intent = new Intent(context, StepDetailActivity.class);
        intent.putExtra(StepDetailFragment.KEY_STEP_NUM, sum);
        intent.putExtra(StepDetailFragment.KEY_DATE, date);
        context.startActivity(intent);
    }

    @Override
    protected boolean needTransparentStatusBar() {
        return true;
    }
}
