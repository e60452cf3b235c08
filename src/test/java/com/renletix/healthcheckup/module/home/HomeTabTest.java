/*
 * Drives the home tab of the main screen end to end against the stub server. A member with a
 * complete profile is weighed, a public post is put at the head of the feed, and a pull-to-refresh
 * reloads the tab. The test then reads the latest record's figures and task states. It uses the
 * helpers inherited from RecordJobTest to click each entry and check which activity it starts, and
 * with what extras. member() sets main, so it must run before any lookup in main.
 */
package com.renletix.healthcheckup.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.home.body.whr.EntryBodyActivity;
import com.renletix.healthcheckup.module.home.more.MoreModuleActivity;
import com.renletix.healthcheckup.module.knowledge.detail.ArticleDetailActivity;
import com.renletix.healthcheckup.module.report.HistoryRecordActivity;
import com.renletix.healthcheckup.module.weight.WeightOnOneKeyActivity;
import com.renletix.healthcheckup.util.DateUtils;
import com.renletix.healthcheckup.view.webview.WebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.Account;
import stubserver.FeedApi;
import stubserver.RecordApi;

/** The home tab: latest record and weight status, tasks, tools, articles, feed and banners, each opening its screen. */
public class HomeTabTest extends RecordJobTest {

    @Test
    public void homeShowsLatestRecordTasksAndToolsAndOpensThem() {
        // member() logs in, sets main and completes the profile with a height of 170 cm; the BMI
        // check below depends on that height.
        Account a = member();
        // Stores a 68.5 kg weighing with 18.2 % fat and keeps the server's record. Its id and
        // createTime are checked later against the report intent and the shown date.
        RecordApi.Record r = weighed(a, 68.5, 18.2);
        FeedApi.Post post = new FeedApi.Post();
        post.id = server.newId();
        post.userId = a.id;
        post.open = true;
        // The feed check below finds the post by this exact text, so the two strings must stay
        // equal.
        post.content = "今天又轻了一斤";
        // Inserted at index 0 so the post is first in the server's list.
        FeedApi.posts.add(0, post);
        ((SmartRefreshLayout) main.findViewById(R.id.swipeRefreshLayout)).autoRefresh();

        // 68.5 kg at 170 cm: BMI 23.7, "正常"; weights show in 斤 by default.
        TextView weight = text(main.findViewById(R.id.recyclerView), "137.0  斤");
        // The weight row reads 137.0 because 68.5 kg × 2 = 137.0 斤. The BMI is 68.5 / (1.70 ×
        // 1.70) = 68.5 / 2.89 ≈ 23.70, shown with one decimal.
        assertEquals("23.7", ((TextView) main.findViewById(R.id.bmi_value_tv)).getText().toString());
        assertEquals("正常", ((TextView) main.findViewById(R.id.statues_tv)).getText().toString());
        // The expected date is formatted from the stored record's createTime with the same helper,
        // so the check holds on whatever day the test runs.
        assertEquals(DateUtils.getDateToString(r.createTime, "yyyy-MM-dd"),
                ((TextView) main.findViewById(R.id.date_value_tv)).getText().toString());
        // Checks the static flag on HomeFragmentNew after the refresh that followed today's
        // weighing; the module-list test waits on the same flag.
        assertTrue(HomeFragmentNew.todayIsAbove);

        // Tasks with their state: weighed today and the profile is complete; no waist-hip entry yet.
        TextView weighTask = text(main.findViewById(R.id.task_rv), "测量体脂");
        // row() climbs from the task name to its list row, so the button read is the one in that
        // same row.
        assertEquals("已完成", ((TextView) row(weighTask).findViewById(R.id.btn_record)).getText().toString());
        TextView whrTask = (TextView) row(text(main.findViewById(R.id.task_rv), "录入身体围度")).findViewById(R.id.btn_record);
        assertEquals("去记录", whrTask.getText().toString());

        // opens() clears earlier started intents before clicking, so each check sees only the
        // activity started by that click.
        opens(main, weight, HistoryRecordActivity.class);
        Intent report = opens(main, main.findViewById(R.id.full_report_btn), WeightOnOneKeyActivity.class);
        // The report is opened for the stored record: its id travels as a string, and the history
        // flag is set.
        assertEquals(r.id + "", report.getStringExtra("KEY_ID"));
        assertTrue(report.getBooleanExtra("KEY_HISTORY", false));
        opens(main, whrTask, EntryBodyActivity.class);
        // item() scrolls the tools list one position at a time until a row shows the text.
        opens(main, item(main.findViewById(R.id.toolsRv), "腰臀比"), EntryBodyActivity.class);
        opens(main, main.findViewById(R.id.more_btn), MoreModuleActivity.class);

        // Recommended articles and the feed come from the server too.
        RecyclerView home = main.findViewById(R.id.recyclerView);
        // The row's own button is clicked, not the row itself.
        opens(main, item(home, "晚饭怎么吃更利于减脂").findViewById(R.id.item_btn), ArticleDetailActivity.class);
        // Only the lookup is checked here: item() throws an AssertionError if no row shows the
        // post's text.
        item(home, "今天又轻了一斤");

        // The weigh button's menu shows the scale banner, which opens its page.
        main.findViewById(R.id.above_btn).performClick();
        // The menu is a popup window, not part of the activity's views, so it is reached through
        // the application's shadow.
        Banner banner = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.banner);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        // Each try advances the main looper by 20 ms, until the pager holds exactly one page.
        waitFor(() -> {
            idleFor(20);
            return pages.getChildCount() == 1;
        });
        Intent page = opens(main, pages.getChildAt(0), WebViewActivity.class);
        // The expected URL is the server address plus a fixed path, so it follows whatever address
        // the stub server runs on.
        assertEquals(server.address + "/view/scale_banner", page.getStringExtra("url"));
    }
}
