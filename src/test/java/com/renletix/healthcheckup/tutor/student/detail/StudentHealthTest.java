/*
 * Covers the health records a tutor can open for a bound student. keptRecords stores one of each
 * record through the user side's endpoints. The first test opens the four items of the detail's
 * first list and the two of its second list, and checks that each screen shows the stored values.
 * The second test opens each screen for a student with nothing stored, taps "提醒TA" and checks that
 * the matching reminder text reaches TutorApi.userReminders. It ends by checking that a student of
 * another tutor is refused.
 */
package com.renletix.healthcheckup.tutor.student.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.tutor.healthreport.THealthReportActivity;
import com.renletix.healthcheckup.tutor.home.ketone.TKetoneActivity;
import com.renletix.healthcheckup.tutor.home.ketone.detail.TKeToneDetailActivity;
import com.renletix.healthcheckup.tutor.home.medical.TMedicalReportActivity;
import com.renletix.healthcheckup.tutor.home.medical.detail.TMedicalReportDetailActivity;
import com.renletix.healthcheckup.tutor.student.Students;
import com.renletix.healthcheckup.tutor.student.questionnaire.TQuestionResultActivity;
import com.renletix.healthcheckup.tutor.student.reduce.TReduceActivity;
import com.renletix.healthcheckup.tutor.student.whr.TEntryBodyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import stubserver.TutorApi;

/** Job 3: a student's ketone readings, medical reports, health record, questionnaire, waist-hip entries and plan. */
public class StudentHealthTest extends Students {

    /** A student who stored one of each through the user side's endpoints. */
    private static Student keptRecords(long tutor) throws Exception {
        Student s = new Student("小林", tutor).weigh(70, 30, 0);
        // Ketone test status 2 is later shown as "++".
        s.call("POST", "/user/urinary/ketone/save", "{\"testStatus\":2,\"testTime\":" + System.currentTimeMillis() + "}");
        // The medical report is a multipart form: a "data" part with the JSON, and a three-byte
        // PNG file part.
        s.send("POST", "/medical/examination/report/save", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("data", "{\"institutionName\":\"市体检中心\",\"medicalExaminationDate\":" + System.currentTimeMillis() + "}")
                .addFormDataPart("files", "a.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3})).build());
        // The health record is sent as one URL-encoded form field. Its answer later shows under
        // "生活习惯".
        s.send("POST", "/view/health/records", RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"),
                URLEncoder.encode("平时的作息", "UTF-8") + "=" + URLEncoder.encode("早睡早起", "UTF-8")));
        s.call("POST", "/questionnaire/reduce/fat", "{\"answers\":[{\"questionId\":11,\"answerId\":112},{\"questionId\":12,\"answerId\":123},"
                + "{\"questionId\":21,\"answerId\":212}]}");
        // The waist of 80 later shows as "80.0cm" on the waist-hip screen.
        s.call("POST", "/whr", "{\"waist\":80,\"hipline\":100}");
        // The plan runs 70 → 60 kg. The plan screen shows 120.0, which is 60 kg in 斤, and 20.0,
        // which is the 10 kg to lose, doubled.
        s.call("POST", "/plan", "{\"originalWeight\":70,\"targetWeight\":60,\"useDay\":30}");
        return s;
    }

    @Test
    public void theDetailsTabsOpenWhatTheStudentStored() throws Exception {
        login(true);
        Student lin = keptRecords(HTApp.mUserInfo.getId());
        Activity a = start(new Intent(RuntimeEnvironment.getApplication(), TStudentDetailActivity.class).putExtra("KEY_USER_ID", lin.id));
        TStudentDetailFragment detail = (TStudentDetailFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("login_fragment");
        waitFor(() -> detail.master);

        // mOneRV holds four items, opened in turn: health record, questionnaire, medical reports
        // and ketone readings.
        click(row(detail.mOneRV, 4, 0));
        View health = next(a, THealthReportActivity.class).getWindow().getDecorView();
        waitFor(() -> texts(health).contains("[生活习惯]"));
        assertTrue(texts(health).contains("[早睡早起]"));

        click(row(detail.mOneRV, 4, 1));
        RecyclerView questions = next(a, TQuestionResultActivity.class).findViewById(R.id.recyclerView);
        // Row 1 of the five questionnaire rows holds the first stored answer with its question.
        assertEquals("[每天吃几顿正餐？][三顿]", texts(row(questions, 5, 1)));

        click(row(detail.mOneRV, 4, 2));
        Activity medical = next(a, TMedicalReportActivity.class);
        // The medical list has the one stored report, and opening it shows the institution name.
        click(row(medical.findViewById(R.id.recyclerView), 1, 0));
        View report = next(medical, TMedicalReportDetailActivity.class).getWindow().getDecorView();
        waitFor(() -> text(report, R.id.institution_tv).equals("市体检中心"));

        click(row(detail.mOneRV, 4, 3));
        Activity ketone = next(a, TKetoneActivity.class);
        View reading = row(ketone.findViewById(R.id.recyclerView), 1, 0);
        assertEquals("++", text(reading, R.id.ketone_tv));
        click(reading);
        assertEquals("++", text(next(ketone, TKeToneDetailActivity.class).getWindow().getDecorView(), R.id.ketone_tv));

        // mTwoRV holds two items, opened in turn: waist-hip entries and the reduce plan.
        click(row(detail.mTwoRV, 2, 0));
        View whr = row(next(a, TEntryBodyActivity.class).findViewById(R.id.recyclerView), 1, 0);
        assertTrue(texts(whr), texts(whr).contains("80.0cm"));

        click(row(detail.mTwoRV, 2, 1));
        View plan = next(a, TReduceActivity.class).getWindow().getDecorView();
        waitFor(() -> text(plan, R.id.status_tv).equals("进行中"));
        assertEquals("120.0", text(plan, R.id.weight_value_tv));
        assertEquals("20.0", text(plan, R.id.target_tv));
    }

    @Test
    public void anEmptyRecordRemindsTheStudentAndOthersStudentsAreRefused() {
        login(true);
        Student wang = new Student("小王", HTApp.mUserInfo.getId());
        // screens and texts pair up by index, so each screen must send the reminder text at the
        // same position.
        Class<?>[] screens = {TKetoneActivity.class, TMedicalReportActivity.class, THealthReportActivity.class,
                TQuestionResultActivity.class, TEntryBodyActivity.class, TReduceActivity.class};
        String[] texts = {"请记录尿酮", "请上传体检报告", "请完善健康档案", "请填写减脂问卷", "请记录腰臀比", "请查看减脂计划"};
        for (int i = 0; i < screens.length; i++) {
            View page = start(new Intent(RuntimeEnvironment.getApplication(), screens[i]).putExtra("KEY_USER_ID", wang.id)
                    .putExtra("master", true)).getWindow().getDecorView();
            waitFor(() -> find(page, "提醒TA") != null);
            click(find(page, "提醒TA"));
            // A copy is taken because the lambda can only capture an effectively final variable,
            // and i changes.
            int n = i;
            // The wait ends only when this screen's own text sits at index 0 of Wang's reminders.
            waitFor(() -> TutorApi.userReminders.containsKey(wang.id) && TutorApi.userReminders.get(wang.id).get(0).content.equals(texts[n]));
        }

        Student other = new Student("小赵", otherTutor());
        start(new Intent(RuntimeEnvironment.getApplication(), TKetoneActivity.class).putExtra("KEY_USER_ID", other.id).putExtra("master", true));
        // The student is bound to another tutor, so the ketone screen toasts the not-bound
        // message.
        waitFor(() -> "该学员未绑定您".equals(ShadowToast.getTextOfLatestToast()));
    }
}
