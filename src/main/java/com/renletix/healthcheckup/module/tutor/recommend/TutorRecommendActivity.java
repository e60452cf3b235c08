/*
 * Hosts the tutor recommendation screen. initView reuses the fragment found under its tag or adds
 * a new one to the container, then builds a presenter with that fragment as its view; the activity
 * keeps no reference to the presenter. start launches the screen from any Context.
 */
package com.renletix.healthcheckup.module.tutor.recommend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

/**
 * 功能：入口
 */

public class TutorRecommendActivity extends ClmActivity {
    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_no_title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Looking the fragment up by tag first keeps a restored fragment from being added a second
        // time when the activity is recreated.
        TutorRecommendFragment fragment = (TutorRecommendFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = TutorRecommendFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        new TutorRecommendPresenter(fragment);
    }

    @Override
    protected boolean needTransparentStatusBar() {
        return true;
    }

    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, TutorRecommendActivity.class));
    }
}
