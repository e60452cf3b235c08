/*
 * Hosts TutorAuthFragment in a no-title container and attaches a new TutorAuthPresenter to it.
 * When the screen closes, it posts MODIFY_AUTH true so that subscribers such as TMePresenter
 * reload user info.
 */
package com.renletix.healthcheckup.tutor.me.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;
import com.renletix.healthcheckup.util.RxBusUtil;

public class TutorAuthActivity extends ClmActivity {
    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_no_title;
    }

    @Override
    protected boolean needTransparentStatusBar() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstaceState) {
        // Looking up the tag first reuses a fragment the manager has already restored after
        // recreation, so a second copy is not added. A presenter is created in both cases, so a
        // restored fragment also gets one.
        TutorAuthFragment fragment = (TutorAuthFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = TutorAuthFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        new TutorAuthPresenter(fragment);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, TutorAuthActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void finish() {
        super.finish();
        // The event is posted on every close, whether from the back arrow in the fragment or any
        // other finish.
        RxBusUtil.getInstance().post("MODIFY_AUTH", true);
    }
}
