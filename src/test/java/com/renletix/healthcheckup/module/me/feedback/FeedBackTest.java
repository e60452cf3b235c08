/*
 * Checks the feedback screen reached from the settings. An empty save is refused by a toast
 * without reaching the server's list or closing the screen. A filled save is stored by the test
 * server and closes it.
 */
package com.renletix.healthcheckup.module.me.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.renletix.healthcheckup.JobTest;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.me.set.SetActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.AccountApi;

public class FeedBackTest extends JobTest {
    /**
     * True when the server's feedback list holds an entry whose user id is the cached user's and
     * whose content matches exactly.
     */
    private static boolean stored(String content) {
        for (JsonObject f : AccountApi.feedbacks) {
            if (f.get("userId").getAsLong() == HTApp.mUserInfo.getId() && f.get("content").getAsString().equals(content)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void feedbackIsStoredAndEmptyIsRefused() {
        login(false);
        SetActivity set = start(SetActivity.class);
        set.findViewById(R.id.rl_feedback).performClick();
        FeedBackActivity feedback = next(set, FeedBackActivity.class);
        // Counted before the empty save so the check after it shows nothing was sent.
        int before = AccountApi.feedbacks.size();
        feedback.findViewById(R.id.btn_save).performClick();
        assertEquals("您还没有填写反馈意思哟！", ShadowToast.getTextOfLatestToast());
        assertEquals(before, AccountApi.feedbacks.size());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.content_tv)).setText("体重曲线希望能按周显示");
        waitFor(() -> true);
        feedback.findViewById(R.id.btn_save).performClick();
        waitFor(feedback::isFinishing);
        assertEquals("谢谢你的反馈!", ShadowToast.getTextOfLatestToast());
        assertTrue(stored("体重曲线希望能按周显示"));
    }
}
