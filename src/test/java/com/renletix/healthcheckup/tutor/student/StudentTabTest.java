/*
 * Drives the tutor's students tab against the stub server. Each test logs a tutor in and creates
 * students through the user side's endpoints with Student. It then waits until the tab, its list
 * rows, the detail screen and the remark dialog show what the stub holds. Rows are read through
 * row(), which first waits for the list to reach the given item count, so a count of 3 means row 0
 * plus two students. After a UI action, the stub's maps TutorApi.userReminders and
 * AccountApi.remarks are checked directly.
 */
package com.renletix.healthcheckup.tutor.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.main.MainActivity;
import com.renletix.healthcheckup.tutor.student.addlist.TStudentAddListActivity;
import com.renletix.healthcheckup.tutor.student.detail.TStudentDetailActivity;
import com.renletix.healthcheckup.tutor.student.invitation.TInvitationActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.AccountApi;
import stubserver.TutorApi;

/** Job 1: the students tab, the new students, a remark on a student, reminders. */
public class StudentTabTest extends Students {

    @Test
    public void theTabCountsAndListsTheBoundStudentsAndRemindsThemAll() {
        MainActivity main = login(true);
        long tutor = HTApp.mUserInfo.getId();
        // Lin weighs 70 then 68, and the latest weighing is today. That gives -2 kg, shown as
        // -4.0斤, and the fat rate drops 30 → 28, shown as -2.0%. Wang has no weighing, so one
        // student is counted as not weighed today.
        Student lin = new Student("小林", tutor).weigh(70, 30, 10).weigh(68, 28, 0);
        Student wang = new Student("小王", tutor);
        View tab = tab(main);
        // The tab loads asynchronously, so the test waits for the student count before reading the
        // other figures.
        waitFor(() -> text(tab, R.id.my_students_value).equals("2"));
        assertEquals("4.0", text(tab, R.id.total_reduce_value));
        assertEquals("今天还有1位学员未上秤", text(tab, R.id.no_above_text));
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        // Row 0 is not a student, so the two students sit at positions 1 and 2. The expected phone
        // keeps only "139", stars, then the characters from index 7 on.
        assertEquals("[小王][139****" + wang.phone.substring(7) + "][暂无测量数据]", texts(row(list, 3, 1)));
        assertEquals("[小林][139****" + lin.phone.substring(7) + "][-4.0斤][-4.0斤][-2.0%]", texts(row(list, 3, 2)));

        // The one-key alert reminds every bound student. The test waits for Wang's entry, then
        // reads Lin's first reminder text.
        click(tab.findViewById(R.id.one_key_alert));
        waitFor(() -> TutorApi.userReminders.containsKey(wang.id));
        assertEquals("请按时称重", TutorApi.userReminders.get(lin.id).get(0).content);
    }

    @Test
    public void aRemarkRenamesTheStudentAndAnOpenedStudentIsNoLongerNew() {
        MainActivity main = login(true);
        long tutor = HTApp.mUserInfo.getId();
        Student lin = new Student("小林", tutor).weigh(70, 30, 0);
        new Student("小王", tutor);
        RecyclerView list = tab(main).findViewById(R.id.recycler_view);
        // Row 0's count "2人" shows that both students are new.
        waitFor(() -> text(row(list, 3, 0), R.id.help_count_tv).equals("2人"));
        click(row(list, 3, 0).findViewById(R.id.item_rootview));
        Activity added = next(main, TStudentAddListActivity.class);
        // Opening row 0 lists the new students, and neither has been opened yet.
        assertEquals("[小王][小林]", names(added.findViewById(R.id.recyclerView), 2));

        click(row(list, 3, 2));
        Activity detail = next(main, TStudentDetailActivity.class);
        // The name loads asynchronously, and the height 160 comes from the profile the Student
        // constructor saved.
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.name_tv).equals("小林"));
        assertEquals("160", text(detail.getWindow().getDecorView(), R.id.height_tv));
        Dialog dialog = remarkDialog(detail);
        EditText edit = dialog.findViewById(R.id.remark_edt);
        // An empty remark must be refused with a toast before any save.
        edit.setText("");
        click(dialog.findViewById(R.id.fill_btn));
        assertEquals("请输入备注！", ShadowToast.getTextOfLatestToast());
        // A one-character remark is refused with the special-characters toast.
        edit.setText("林");
        click(dialog.findViewById(R.id.fill_btn));
        assertEquals("不能包含特殊字符", ShadowToast.getTextOfLatestToast());
        // The field filters what is typed, so "林姐 #1" loses its space and '#' and becomes "林姐1".
        edit.setText("林姐 #1");
        assertEquals("林姐1", edit.getText().toString());
        click(dialog.findViewById(R.id.fill_btn));
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.name_tv).equals("林姐1"));
        // The stub keys remarks as "tutorId-studentId".
        assertEquals("林姐1", AccountApi.remarks.get(tutor + "-" + lin.id));
        waitFor(() -> names(list, 3).equals("[小王][林姐1]"));
        // Lin was opened above and is no longer new, so the count falls from 2人 to 1人.
        assertEquals("1人", text(row(list, 3, 0), R.id.help_count_tv));

        click(row(list, 3, 0).findViewById(R.id.item_rootview));
        Activity again = next(main, TStudentAddListActivity.class);
        assertEquals("[小王]", names(again.findViewById(R.id.recyclerView), 1));
    }

    @Test
    public void aTutorWithoutStudentsIsToldSoAndInvitesFromTheEmptyList() {
        MainActivity main = login(true);
        // This student is bound to another tutor, so the logged-in tutor has none.
        Student other = new Student("小赵", otherTutor());
        View tab = tab(main);
        waitFor(() -> text(tab, R.id.my_students_value).equals("0"));
        click(tab.findViewById(R.id.one_key_alert));
        // With no students, the alert only toasts "暂无学员" and sends no reminder.
        waitFor(() -> "暂无学员".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(TutorApi.userReminders.containsKey(other.id));

        // Someone else's student can't be opened nor renamed.
        Activity detail = start(new Intent(RuntimeEnvironment.getApplication(), TStudentDetailActivity.class)
                .putExtra("KEY_USER_ID", other.id));
        Dialog dialog = remarkDialog(detail);
        ((EditText) dialog.findViewById(R.id.remark_edt)).setText("小赵");
        // The served count is taken before the click, so the wait below can tell that this click's
        // request reached the server.
        int sent = server.served("/update/user/remark");
        click(dialog.findViewById(R.id.fill_btn));
        // The server answers the remark request with a refusal, which is shown as a toast.
        waitFor(() -> server.served("/update/user/remark") == sent + 1 && "该学员未绑定您".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AccountApi.remarks.containsValue("小赵"));
        // The name stays empty because the detail of an unbound student never loads.
        assertEquals("", text(detail.getWindow().getDecorView(), R.id.name_tv));

        // The empty list offers an invite entry, which opens the invitation screen.
        waitFor(() -> find(tab, "邀请学员") != null);
        click(find(tab, "邀请学员"));
        next(main, TInvitationActivity.class);
    }

    @Test
    public void aSavedRemarkRefillsTheRemarkDialog() {
        login(true);
        Student lin = new Student("小林", HTApp.mUserInfo.getId());
        // The remark is put straight into the stub under the same "tutorId-studentId" key, so the
        // detail starts with it.
        AccountApi.remarks.put(HTApp.mUserInfo.getId() + "-" + lin.id, "阿林");
        Activity detail = start(new Intent(RuntimeEnvironment.getApplication(), TStudentDetailActivity.class)
                .putExtra("KEY_USER_ID", lin.id));
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.name_tv).equals("阿林"));
        Dialog dialog = remarkDialog(detail);
        ((EditText) dialog.findViewById(R.id.remark_edt)).setText("林姐");
        click(dialog.findViewById(R.id.fill_btn));
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.name_tv).equals("林姐"));
        // Opening the dialog again must show the remark that was just saved, not the older one.
        assertEquals("林姐", ((EditText) remarkDialog(detail).findViewById(R.id.remark_edt)).getText().toString());
    }

    /** Opens the remark dialog through the detail screen's more menu. */
    private static Dialog remarkDialog(Activity detail) {
        // The more button shows a popup, and its remark item opens the dialog that ShadowDialog
        // then returns as the latest.
        click(detail.findViewById(R.id.btn_more));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.remark_tv));
        return ShadowDialog.getLatestDialog();
    }

    /** The student names of the list once it holds count rows (a header row has none). */
    private static String names(RecyclerView list, int count) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // Rows without a title view, such as row 0, add nothing. Each row() call waits again
            // for the count and the laid-out row.
            if (row(list, count, i).findViewById(R.id.item_title_tv) != null) {
                b.append("[").append(text(row(list, count, i), R.id.item_title_tv)).append("]");
            }
        }
        return b.toString();
    }
}
