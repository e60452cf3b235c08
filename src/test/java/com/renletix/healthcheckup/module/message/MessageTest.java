/*
 * Drives the me tab to the messages screen and checks both of its pages against the stub server.
 * The first page shows the app-wide messages, and the second shows a reminder that a tutor sent to
 * the logged-in user. Tapping that reminder must mark it read on the server and start the ketone
 * screen. A fresh message count afterwards must then come back as zero. The order matters: the
 * reminder exists before the tab is opened, and the count is checked only after the read flag is
 * set.
 */
package com.renletix.healthcheckup.module.message;

import static com.renletix.healthcheckup.module.tutor.TutorTest.click;
import static com.renletix.healthcheckup.module.tutor.TutorTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renletix.healthcheckup.JobTest;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.home.ketone.KetoneActivity;
import com.renletix.healthcheckup.module.main.MainActivity;

import org.junit.Test;

import stubserver.TutorApi;

public class MessageTest extends JobTest {
    @Test
    public void meTabOpensTheAppMessagesAndTheTutorsRemindersWhichAreMarkedReadOnTheServer() {
        MainActivity main = login(false);
        long me = HTApp.mUserInfo.getId();
        TutorApi.remindUser(server, me, 2);  // the tutor asks for a urinary ketone record
        main.findViewById(R.id.item_3).performClick();
        // Fragment transactions and layout happen on the main looper, so the test waits for both
        // the fragment and its view instead of reading them right after the click.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("me_fragment") != null
                && main.getSupportFragmentManager().findFragmentByTag("me_fragment").getView() != null);
        RecyclerView grid = main.getSupportFragmentManager().findFragmentByTag("me_fragment").getView().findViewById(R.id.recyclerView);
        waitFor(() -> grid.getChildCount() > 0);
        View item = null;
        // Keeps the last child whose texts contain the label; if none does, item stays null and
        // the click below fails the test.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (texts(grid.getChildAt(i)).contains("我的消息")) {
                item = grid.getChildAt(i);
            }
        }
        click(item);
        Activity messages = next(main, MessageActivity.class);
        ViewPager pages = messages.findViewById(R.id.viewPager);
        // Two children mean both pages are laid out, and page 0 must already show the app
        // messages.
        waitFor(() -> pages.getChildCount() == 2 && texts(pages.getChildAt(0)).contains("新版本上线"));
        assertTrue(texts(pages.getChildAt(0)).contains("连续打卡21天，赢取体脂秤一台。"));

        click(messages.findViewById(R.id.rb_profile));
        // Tapping the second radio button must move the pager to index 1, where the reminders list
        // is.
        assertEquals(1, pages.getCurrentItem());
        RecyclerView reminders = pages.getChildAt(1).findViewById(R.id.recyclerView);
        waitFor(() -> texts(reminders).contains("请记录尿酮"));
        View row = null;
        for (int i = 0; i < reminders.getChildCount(); i++) {
            if (texts(reminders.getChildAt(i)).contains("请记录尿酮")) {
                row = reminders.getChildAt(i);
            }
        }
        assertNotNull(row);
        click(row);
        // The read flag is checked on the first reminder in this user's list on the stub server,
        // the one created above.
        waitFor(() -> TutorApi.userReminders.get(me).get(0).haveRead);
        assertEquals(KetoneActivity.class.getName(), shadowOf(messages).getNextStartedActivity().getComponent().getClassName());

        // A read reminder no longer counts as new.
        MessageRequest.total = -1;
        // Setting total to -1 first means the wait below only passes once this new request has
        // stored its own count, not a value left from earlier.
        MessageRequest.requestMessage();
        waitFor(() -> MessageRequest.total == 0);
    }
}
