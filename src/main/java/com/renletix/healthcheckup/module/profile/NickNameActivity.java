/*
 * Hosts the nickname editing screen. initView reuses the fragment already held under the tag
 * "login_fragment", or creates one from the nickname extra and adds it to fl_container. A new
 * presenter is attached each time. start opens the screen for a result with request code 1000.
 */
package com.renletix.healthcheckup.module.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class NickNameActivity extends ClmActivity {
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
        NickNameFragment fragment = (NickNameFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = NickNameFragment.newInstance(getIntent().getStringExtra(NickNameFragment.KEY_NICK_NAME));
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        // A presenter is created even when the fragment was reused.
        new NickNamePresenter(fragment);
    }

    public static void start(Activity activity, String nickName) {
        Intent intent = new Intent(activity, NickNameActivity.class);
        intent.putExtra(NickNameFragment.KEY_NICK_NAME, nickName);
        // The edited nickname comes back to the calling activity's onActivityResult.
        activity.startActivityForResult(intent, 1000);
    }
}
