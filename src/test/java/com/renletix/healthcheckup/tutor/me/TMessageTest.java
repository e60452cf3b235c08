/*
 * Tests the tutor's message screen, a two-page pager of app messages and of student reminders.
 * Reminders are planted on the stub server with remindTutor. The me tab's badge counts the unread
 * ones, and a tapped reminder is flagged haveRead on the server and leads on according to its
 * kind. Date rows in either list must trigger nothing. badge reads the count from the message row
 * of the me tab.
 */
package com.renletix.healthcheckup.tutor.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.main.MainActivity;
import com.renletix.healthcheckup.module.me.Screens;
import com.renletix.healthcheckup.tutor.home.ketone.TKetoneActivity;
import com.renletix.healthcheckup.tutor.home.ketone.TKetoneFragment;
import com.renletix.healthcheckup.tutor.me.message.TMessageActivity;

import org.junit.Test;

import java.util.List;

import stubserver.TutorApi;

/** Job 4: the tutor's app messages and reminders; a reminder opened is marked read on the server. */
public class TMessageTest extends Screens {
    /** The count of new reminders on the me tab's message entry ("" when it shows none). */
    static String badge(View tab) {
        // The row is found by its label, and the tip is then found inside that row.
        View tip = rowWithText(tab, R.id.recyclerView, "我的消息").findViewById(R.id.message_tip_tv);
        // A hidden tip stands for no unread reminders and comes back as "", so the waits can
        // compare plain strings.
        return tip.isShown() ? text(tip, R.id.message_tip_tv) : "";
    }

    @Test
    public void remindersAreShownAndMarkedReadOnTheServer() {
        login(true);
        long me = HTApp.mUserInfo.getId();
        long student = server.createAccount(newPhone(), false).id;
        TutorApi.masters.put(student, me);
        // The int argument sets the reminder's kind, as the taps below show: the one made with 2
        // opens the ketone screen with the student's id, and the one made with 0 finishes the
        // message screen.
        TutorApi.remindTutor(server, student, 0, "新学员绑定", "小林绑定了你");
        TutorApi.remindTutor(server, student, 2, "尿酮记录", "小林记录了尿酮");
        // The server keeps the later reminder first: index 0 is the ketone one and index 1 the
        // binding one, and the haveRead checks below depend on that order.
        List<TutorApi.Reminder> reminders = TutorApi.tutorReminders.get(me);
        // The app's next start asks for the count of new reminders.
        MainActivity main = start(MainActivity.class);
        View tab = TMeTabTest.meTab(main);
        // Both reminders are still unread, so the badge must read 2 before anything is tapped.
        waitFor(() -> badge(tab).equals("2"));

        rowWithText(tab, R.id.recyclerView, "我的消息").performClick();
        TMessageActivity messages = next(main, TMessageActivity.class);
        ViewPager pages = messages.findViewById(R.id.viewPager);
        // The wait covers both pages being built and the first page having its app messages
        // loaded.
        waitFor(() -> pages.getChildCount() == 2 && texts(pages.getChildAt(0)).contains("新版本上线"));
        // rb_profile moves the pager to page 1, the reminder list.
        messages.findViewById(R.id.rb_profile).performClick();
        assertEquals(1, pages.getCurrentItem());
        View list = pages.getChildAt(1);
        rowWithText(list, R.id.recyclerView, "小林记录了尿酮").performClick();
        waitFor(() -> reminders.get(0).haveRead);
        Intent ketone = opened(messages, TKetoneActivity.class);
        assertEquals(student, ketone.getLongExtra(TKetoneFragment.KEY_USER_ID, 0));
        // Opening one reminder leaves the other one unread, and the badge drops from 2 to 1.
        assertFalse(reminders.get(1).haveRead);
        waitFor(() -> badge(tab).equals("1"));

        rowWithText(list, R.id.recyclerView, "小林绑定了你").performClick();
        waitFor(() -> reminders.get(1).haveRead);
        // The binding reminder opens no page; its tap finishes the message screen.
        assertTrue(messages.isFinishing());
        waitFor(() -> badge(tab).isEmpty());
    }

    @Test
    public void aDateRowOfTheRemindersIsNoReminder() {
        login(true);
        long me = HTApp.mUserInfo.getId();
        long student = server.createAccount(newPhone(), false).id;
        TutorApi.masters.put(student, me);
        TutorApi.remindTutor(server, student, 0, "新学员绑定", "小林绑定了你");
        TMessageActivity messages = start(TMessageActivity.class);
        ViewPager pages = messages.findViewById(R.id.viewPager);
        waitFor(() -> pages.getChildCount() == 2);
        messages.findViewById(R.id.rb_profile).performClick();
        View list = pages.getChildAt(1);
        // Waiting for the reminder to be listed makes sure the date row above it exists too.
        rowWithText(list, R.id.recyclerView, "小林绑定了你");
        // The row taken here is the date row, not the reminder; its tap must neither finish the
        // screen nor call the server's update path.
        row(list, R.id.recyclerView, 2, 0).performClick();
        waitFor(() -> true);
        assertFalse(messages.isFinishing());
        assertEquals(0, server.served("/tutor/reminder/update/0"));
    }

    @Test
    public void aDateRowOfTheAppMessagesOpensNoPage() {
        login(true);
        TMessageActivity messages = start(TMessageActivity.class);
        ViewPager pages = messages.findViewById(R.id.viewPager);
        waitFor(() -> pages.getChildCount() == 2 && texts(pages.getChildAt(0)).contains("新版本上线"));
        // Clears the earlier starts, so the null check below sees only what the date-row tap
        // starts.
        clearStarted(messages);
        row(pages.getChildAt(0), R.id.recyclerView, 4, 0).performClick();
        waitFor(() -> true);
        assertNull(shadowOf(messages).getNextStartedActivity());
    }
}
