/*
 * Hosts a PlanFragment in fl_container and attaches a new PlanPresenter to it. start launches the
 * screen with no extras.
 */
package com.renletix.healthcheckup.module.home.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class PlanActivity extends ClmActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Looks the fragment up by the same tag that FragmentUtil.add is given, so a fragment the
        // manager already holds is reused.
        PlanFragment fragment = (PlanFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = PlanFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        // The presenter is not kept here; a new one is built around the fragment each time
        // initView runs.
        new PlanPresenter(fragment);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PlanActivity.class);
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
