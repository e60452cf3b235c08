/*
 * Checks the fat-scheme screen for a student who has no scheme. For a student of the logged-in
 * tutor, the empty-page button files a reminder on the stub server under that student's id. For a
 * student of another tutor, the same tap only brings a refusal toast and files nothing.
 */
package com.renletix.healthcheckup.tutor.fatscheme;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.tutor.student.Students;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.TutorApi;

/** Job 3: the fat scheme's empty page reminds the student to give what the scheme needs. */
public class FatSchemeTest extends Students {

    @Test
    public void theEmptySchemePageRemindsTheStudentButNotSomeoneElses() {
        login(true);
        // The second argument ties this student to the logged-in tutor's id, so the server accepts
        // the reminder.
        Student lin = new Student("小林", HTApp.mUserInfo.getId());
        Activity page = start(new Intent(RuntimeEnvironment.getApplication(), FatSchemeActivity.class).putExtra("KEY_USER_ID", lin.id));
        assertTrue(texts(page.getWindow().getDecorView()).contains("[该学员还没有制定减脂方案]"));
        click(page.findViewById(R.id.empty_alert_btn));
        waitFor(() -> TutorApi.userReminders.containsKey(lin.id));
        assertTrue(TutorApi.userReminders.get(lin.id).get(0).content.equals("请完善减脂方案信息"));

        // This student is bound to the tutor from otherTutor() instead, so the reminder must be
        // turned away.
        Student other = new Student("小赵", otherTutor());
        Activity again = start(new Intent(RuntimeEnvironment.getApplication(), FatSchemeActivity.class).putExtra("KEY_USER_ID", other.id));
        click(again.findViewById(R.id.empty_alert_btn));
        waitFor(() -> "该用户不是你的学员".equals(ShadowToast.getTextOfLatestToast()));
        // The toast wait has already seen the reply come back, so the missing key shows that
        // nothing was stored.
        assertTrue(!TutorApi.userReminders.containsKey(other.id));
    }
}
