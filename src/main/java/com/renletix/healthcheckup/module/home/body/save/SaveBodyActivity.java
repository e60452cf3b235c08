/*
 * Hosts the waist and hip entry screen. On start it reuses the fragment already registered under
 * its tag, or else creates one and adds it into the container. It then attaches a new presenter to
 * that fragment. start() opens the screen from any context.
 */
package com.renletix.healthcheckup.module.home.body.save;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class SaveBodyActivity extends ClmActivity {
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
        // Looking up the tag first means a recreated activity keeps its restored fragment instead
        // of adding a second copy to the container.
        SaveBodyFragment fragment = (SaveBodyFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = SaveBodyFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        // The presenter is built on every initView call, including after recreation, and the
        // activity keeps no reference to it.
        new SaveBodyPresenter(fragment);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SaveBodyActivity.class);
        context.startActivity(intent);
    }
}
