/*
 * Hosts the visitor list screen: it places one VisitorFragment in the container, attaches a
 * VisitorPresenter to it, and offers a static helper to launch it.
 */
package com.renletix.healthcheckup.module.visitor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class VisitorActivity extends ClmActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The fragment is looked up by tag first, so that after the activity is recreated the
        // restored fragment is reused instead of a second one being added.
        VisitorFragment fragment = (VisitorFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = VisitorFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        new VisitorPresenter(fragment);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, VisitorActivity.class);
        context.startActivity(starter);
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
