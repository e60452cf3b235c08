/*
 * Hosts the settings screen: the activity uses a no-title layout with a transparent status bar,
 * places a TSetFragment into fl_container and attaches a TSetPresenter to that fragment. start
 * opens it from any Context.
 */
package com.renletix.healthcheckup.tutor.me.set;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

/**
 * 设置
 */
public class TSetActivity extends ClmActivity {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_no_title;
    }

    /**
     * @return 是否需要透明状态栏
     */
    @Override
    protected boolean needTransparentStatusBar() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Looking up by tag first reuses a fragment the FragmentManager restored after recreation
        // instead of adding a second copy.
        TSetFragment fragment = (TSetFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = TSetFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container,
                    "login_fragment");
        }
        // A new presenter is made on every initView, also for a reused fragment; it receives the
        // fragment as its view.
        new TSetPresenter(fragment);
    }

    /**
     * 启动
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, TSetActivity.class);
        context.startActivity(starter);
    }
}
