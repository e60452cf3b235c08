/*
 * Covers three flows. First, a notice configured on the stub server makes the splash screen start
 * NoticeActivity. Second, the task list reflects a member's stored records. Third, the
 * more-modules grid starts the right activity for each entry. member() and weighed() from
 * RecordJobTest prepare a complete profile and a 70 kg weighing before screens are opened. Each
 * click is checked through the shadow of the activity it was made in, by the class name of the
 * next started intent.
 */
package com.renletix.healthcheckup.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.home.body.weight.BodyWeightActivity;
import com.renletix.healthcheckup.module.home.body.whr.EntryBodyActivity;
import com.renletix.healthcheckup.module.home.ketone.KetoneActivity;
import com.renletix.healthcheckup.module.home.more.MoreModuleActivity;
import com.renletix.healthcheckup.module.home.notice.NoticeActivity;
import com.renletix.healthcheckup.module.home.plan.PlanActivity;
import com.renletix.healthcheckup.module.home.sport.SportStepActivity;
import com.renletix.healthcheckup.module.home.task.HomeTaskActivity;
import com.renletix.healthcheckup.module.me.record.RecordActivity;
import com.renletix.healthcheckup.module.questionnaire.FatReduceQuestionActivity;
import com.renletix.healthcheckup.module.report.HistoryRecordActivity;
import com.renletix.healthcheckup.module.report.share.ShareSelectActivity;
import com.renletix.healthcheckup.module.splash.SplashActivity;
import com.renletix.healthcheckup.module.weight.WeightOnOneKeyActivity;
import com.renletix.healthcheckup.view.webview.WebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Account;
import stubserver.RecordApi;

/** The notice page, the task list with its state, and the module list opening each module. */
public class NoticeTaskModuleTest extends RecordJobTest {

    @Test
    public void noticeOfThePageKindOpensTheNoticePageAtStart() {
        // The description carries HTML markup, and the page is expected to show only its text, as
        // the assertion on dialog_des shows.
        server.data.add("notice", new JsonParser().parse("{status:'2',title:'系统升级',description:'<b>今晚</b>停服维护'}"));
        // The finally block puts back a status '0' notice with empty texts, so later tests on the
        // shared server data do not meet this notice.
        try {
            SplashActivity splash = start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class));
            // A one-element array lets the lambda keep the intent, because a local captured by a
            // lambda must be effectively final.
            Intent[] notice = new Intent[1];
            waitFor(() -> {
                // getNextStartedActivity consumes intents one by one, so other starts from the
                // splash are passed over until the notice page's intent turns up.
                Intent next = shadowOf(splash).getNextStartedActivity();
                if (next != null && next.getComponent().getClassName().equals(NoticeActivity.class.getName())) {
                    notice[0] = next;
                }
                return notice[0] != null;
            });
            // Robolectric only records the intent, so the notice page is started by hand from it.
            NoticeActivity page = start(notice[0]);
            assertEquals("系统升级", page.<TextView>findViewById(R.id.dialog_title).getText().toString());
            assertEquals("今晚停服维护", page.<TextView>findViewById(R.id.dialog_des).getText().toString());
        } finally {
            server.data.add("notice", new JsonParser().parse("{status:'0',title:'',description:''}"));
        }
    }

    /**
     * Waits until the task name is shown, then returns the action button in that task's row.
     */
    private static TextView taskButton(Activity tasks, String name) {
        return row(text(tasks.findViewById(R.id.recyclerView), name)).findViewById(R.id.btn_record);
    }

    @Test
    public void taskListShowsEachTaskWithItsState() {
        Account a = member();
        // With this weighing stored and the profile completed by member(), both the weigh task and
        // the profile task read 已完成.
        weighed(a, 70, 19);
        HomeTaskActivity tasks = start(HomeTaskActivity.class);
        assertEquals("已完成", taskButton(tasks, "测量体脂").getText().toString());
        assertEquals("已完成", taskButton(tasks, "完善健康档案资料").getText().toString());
        assertEquals("去关注", taskButton(tasks, "关注导师").getText().toString());
        TextView whr = taskButton(tasks, "录入身体围度");
        assertEquals("去记录", whr.getText().toString());
        // While the waist-hip task is not done, its button opens the entry screen.
        opens(tasks, whr, EntryBodyActivity.class);

        // Once the waist-hip entry is stored, a refresh shows the task done; a done task opens nothing.
        RecordApi.Whr w = new RecordApi.Whr();
        w.waist = 80;
        w.hipline = 96;
        // Adds the entry directly to the server's store for this account, without going through
        // the app.
        RecordApi.list(RecordApi.whrs, a).add(w);
        ((SmartRefreshLayout) tasks.findViewById(R.id.swipeRefreshLayout)).autoRefresh();
        // Each try advances the looper by 20 ms until the refreshed button text changes.
        waitFor(() -> {
            idleFor(20);
            return taskButton(tasks, "录入身体围度").getText().toString().equals("已完成");
        });
        // Earlier intents are cleared, so the null check below sees only what the click on the
        // done task starts.
        shadowOf(tasks).clearNextStartedActivities();
        taskButton(tasks, "录入身体围度").performClick();
        assertNull(shadowOf(tasks).getNextStartedActivity());
    }

    @Test
    public void moduleListOpensEachModule() {
        Account a = member();
        weighed(a, 70, 19);
        ((SmartRefreshLayout) main.findViewById(R.id.swipeRefreshLayout)).autoRefresh();
        // Waiting on the static flag makes sure the home tab's refresh has run after the weighing
        // before the grid is opened.
        waitFor(() -> HomeFragmentNew.todayIsAbove);
        MoreModuleActivity more = start(MoreModuleActivity.class);
        RecyclerView grid = more.findViewById(R.id.recyclerView);
        // Each pair is a grid label and the activity its click must start. Several report entries
        // share WebViewActivity, so only the class is compared, not the URL.
        Object[][] modules = {{"今日报告", WeightOnOneKeyActivity.class}, {"历史记录", HistoryRecordActivity.class},
                {"手动录入", BodyWeightActivity.class}, {"分享数据", ShareSelectActivity.class},
                {"查询报告", WebViewActivity.class}, {"上传报告", WebViewActivity.class}, {"报告管理", WebViewActivity.class},
                {"腰臀比", EntryBodyActivity.class}, {"尿酮记录", KetoneActivity.class}, {"运动计步", SportStepActivity.class},
                {"健康档案", RecordActivity.class}, {"减脂问卷", FatReduceQuestionActivity.class}, {"减脂方案", PlanActivity.class}};
        for (Object[] m : modules) {
            // opens() clears earlier intents first, so a row that starts nothing cannot pass on an
            // intent left over from the previous row.
            opens(more, item(grid, (String) m[0]), (Class<?>) m[1]);
        }
        // The plan needs a tutor: without one the app asks to follow a tutor first.
        View plan = item(grid, "减脂计划");
        plan.performClick();
        // The dialog is taken as the latest one the shadow recorded, once it is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您还没有关注导师，请先关注一位导师");
        // The plan entry must start no activity at all.
        assertTrue(shadowOf(more).getNextStartedActivity() == null);
    }
}
