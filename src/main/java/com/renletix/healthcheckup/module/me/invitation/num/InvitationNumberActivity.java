package com.renletix.healthcheckup.module.me.invitation.num;

import android.content.Context;
import android.content.Intent;

import com.renletix.healthcheckup.tutor.student.invitation.num.TInvitationNumberActivity;

/**
 * 邀请人数: the user side shows the same list as the tutor side (same server call,
 * /share/invite/number), so it is TInvitationNumberActivity with its fragment and presenter.
 */
public class InvitationNumberActivity extends TInvitationNumberActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, InvitationNumberActivity.class));
    }
}
