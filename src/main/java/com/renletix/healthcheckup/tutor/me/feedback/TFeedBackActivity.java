/*
 * Hosts the feedback screen. It reuses the fragment found by its tag, or adds a new one to the
 * container, then binds a new presenter to it. start opens the screen from any Context.
 */
package com.renletix.healthcheckup.tutor.me.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class TFeedBackActivity extends ClmActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Looking the fragment up by tag first avoids adding a second fragment when one is already
        // attached. A presenter is created on every call, whether the fragment was found or newly
        // added.
        TFeedBackFragment feedBackFragment = (TFeedBackFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (feedBackFragment == null) {
            feedBackFragment = TFeedBackFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), feedBackFragment, R.id.fl_container, "login_fragment");
        }
        new TFeedBackPresenter(feedBackFragment);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, TFeedBackActivity.class);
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
