/*
 * Walks the tutor's settings screen, opened from the me tab. The user-side auth row is hidden, and
 * the certification row opens the tutor auth screen. Empty feedback is refused with a toast and
 * nothing is stored. Filled-in feedback is stored on the stub server with the user's id.
 * Confirming logout opens the login screen, finishes settings and clears the login state.
 */
package com.renletix.healthcheckup.tutor.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.global.G;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.login.LoginActivity;
import com.renletix.healthcheckup.module.main.MainActivity;
import com.renletix.healthcheckup.module.me.Screens;
import com.renletix.healthcheckup.module.me.feedback.FeedBackActivity;
import com.renletix.healthcheckup.module.me.set.SetActivity;
import com.renletix.healthcheckup.tutor.me.auth.TutorAuthActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.AccountApi;

/** Job 5: the tutor's settings: certification entry, feedback (empty refused), logging out. */
public class TSetTest extends Screens {
    @Test
    public void feedbackIsStoredAndLogoutLeadsToLogin() {
        MainActivity main = login(true);
        long me = HTApp.mUserInfo.getId();
        TMeTabTest.complete(TMeTabTest.info(), "王老师");
        TMeTabTest.meTab(main).findViewById(R.id.rl_set).performClick();
        // opened returns the intent main started, and start launches the settings screen from it
        // so the test can drive it.
        SetActivity set = start(opened(main, SetActivity.class));
        // rl_auth is hidden for a tutor, while rl_auth_manager is the entry that leads to the
        // tutor auth screen.
        assertEquals(View.GONE, set.findViewById(R.id.rl_auth).getVisibility());
        set.findViewById(R.id.rl_auth_manager).performClick();
        opened(set, TutorAuthActivity.class);

        // Lets pending work from the auth start finish before the next tap.
        waitFor(() -> true);
        set.findViewById(R.id.rl_feedback).performClick();
        FeedBackActivity feedback = next(set, FeedBackActivity.class);
        // Taking the size before the empty save lets the assert below show that the refusal stored
        // nothing.
        int before = AccountApi.feedbacks.size();
        feedback.findViewById(R.id.btn_save).performClick();
        waitForToast("您还没有填写反馈意思哟！");
        assertEquals(before, AccountApi.feedbacks.size());
        ((EditText) feedback.findViewById(R.id.content_tv)).setText("希望能批量提醒学员");
        // Lets the text change settle before saving.
        waitFor(() -> true);
        feedback.findViewById(R.id.btn_save).performClick();
        waitFor(feedback::isFinishing);
        // New feedback is appended, so the last entry is the one just sent.
        JsonObject stored = AccountApi.feedbacks.get(AccountApi.feedbacks.size() - 1);
        assertEquals(me, stored.get("userId").getAsLong());
        assertEquals("希望能批量提醒学员", stored.get("content").getAsString());

        set.findViewById(R.id.btn_sure).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        next(set, LoginActivity.class);
        assertTrue(set.isFinishing());
        assertFalse(G.isLogin());
    }
}
