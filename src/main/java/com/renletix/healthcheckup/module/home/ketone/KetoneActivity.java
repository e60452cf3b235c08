/*
 * Hosts the ketone list screen. initView reuses a KetoneFragment already attached under its tag,
 * or adds a new one into fl_container, and then creates a KetonePresenter around that fragment.
 * start is the entry point other screens use to open it.
 */
package com.renletix.healthcheckup.module.home.ketone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

/**
 * 酮体
 *
 */

public class KetoneActivity extends ClmActivity {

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
        // The lookup by tag lets a fragment that was restored after the activity was recreated be
        // reused instead of adding a second one; the tag here must match the one used in the add
        // call below.
        KetoneFragment fragment = (KetoneFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = KetoneFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        // A presenter is created on every initView, including when the fragment was reused. Its
        // constructor receives the fragment as its view and subscribes to the refresh event.
        new KetonePresenter(fragment);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, KetoneActivity.class);
        context.startActivity(starter);
    }
}
