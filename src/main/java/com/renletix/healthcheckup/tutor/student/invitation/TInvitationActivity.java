/*
 * Hosts the invitation screen: it places one fragment in the container and pairs it with a
 * presenter, and start() launches the screen from any context.
 */
package com.renletix.healthcheckup.tutor.student.invitation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class TInvitationActivity extends ClmActivity {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_no_title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Looking up by tag reuses a fragment restored after recreation instead of adding a second
        // one; a new presenter is still built around it each time.
        TInvitationFragment fragment = (TInvitationFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = TInvitationFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(),fragment,R.id.fl_container,"login_fragment");
        }
        new TInvitationPresenter(fragment);
    }


    @Override
    protected boolean needTransparentStatusBar() {
        return true;
    }

    public static void start(Context context){
        Intent intent = new Intent(context,TInvitationActivity.class);
        context.startActivity(intent);
    }
}
