/*
 * Hosts PlanRecordFragment in fl_container under the tag "login_fragment" and attaches a presenter
 * to it. An existing fragment with that tag is reused, so only a missing one is created and added.
 */
package com.renletix.healthcheckup.module.home.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class PlanRecordActivity extends ClmActivity {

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
        // The fragment manager keeps added fragments across recreation, so looking up by tag first
        // avoids stacking a second fragment in the container.
        PlanRecordFragment fragment = (PlanRecordFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = PlanRecordFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        // A new presenter is built on every initView, including when the fragment was reused.
        new PlanRecordPresenter(fragment);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, PlanRecordActivity.class);
        context.startActivity(starter);
    }

}
