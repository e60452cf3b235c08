/*
 * Hosts one CommonChooseFragment for the step given by the "status" extra and attaches a new
 * CommonChoosePresenter to it. The start helper launches a fresh instance for each step, so the
 * current-weight, target-weight and target-time screens stack on top of each other.
 */
package com.renletix.healthcheckup.module.home.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class CommonChooseActivity extends ClmActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra gives 0, which is the CURRENT_WEIGHT step.
        int status = getIntent().getIntExtra("status", 0);
        // A fragment the manager already holds in the container, such as after recreation, is
        // reused instead of being added twice, and it keeps its original status argument.
        CommonChooseFragment fragment = (CommonChooseFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (fragment == null) {
            fragment = CommonChooseFragment.newInstance(status);
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        // The presenter is not stored here; it is created around the fragment each time initView
        // runs.
        new CommonChoosePresenter(fragment);
    }

    public static void start(Context context, int status) {
        Intent intent = new Intent(context, CommonChooseActivity.class);
        intent.putExtra("status", status);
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
