/*
 * Hosts the invitation-number list screen: the activity gives a plain layout with a transparent
 * status bar, places a TInvitationNumberFragment in R.id.fl_container and builds a
 * TInvitationNumberPresenter around it, and start opens it.
 */
package com.renletix.healthcheckup.tutor.student.invitation.num;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class TInvitationNumberActivity extends ClmActivity{

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_no_title;
    }

    @Override
    protected boolean needTransparentStatusBar() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        // The fragment is looked up by its tag first, so one the manager has already restored is
        // reused instead of a second copy being added.
        TInvitationNumberFragment fragment = (TInvitationNumberFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = TInvitationNumberFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        // The presenter gets the fragment as its view and is built on every initView, whether the
        // fragment is new or restored.
        TInvitationNumberPresenter loginPresenter = new TInvitationNumberPresenter(fragment);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, TInvitationNumberActivity.class);
        context.startActivity(intent);
    }

}
