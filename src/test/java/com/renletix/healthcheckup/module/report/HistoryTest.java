/*
 * Checks the weight history screen, built from records uploaded through the app's upload request
 * and backdated on the stub server. One test compares the table, the weight change, the calendar
 * marks and the curve for three records, then opens a record's report from the calendar. It then
 * deletes the newest record through its row's swipe menu and checks everything again on a fresh
 * screen. The other test uploads sixteen records, deletes the newest and scrolls until the oldest
 * still appears. Shown weights are twice the uploaded figures, so 68.5 appears as 137.0.
 */
package com.renletix.healthcheckup.module.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.view.MonthPager;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.weight.WeightOnOneKeyActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubserver.Account;
import stubserver.RecordApi;

/** History: the table, the calendar month, the curves; a deleted record is gone from all of them. */
public class HistoryTest extends HistoryJobTest {

    @Test
    public void historyByTableCalendarCurveAndDelete() {
        Account a = member();
        // Three records dated a month ago, a day ago and now, stored on the server newest last.
        RecordApi.Record old = upload(a, 72.0, 24.0, moved(-1, 0));
        RecordApi.Record before = upload(a, 70.0, 22.0, moved(0, -1));
        RecordApi.Record latest = upload(a, 68.5, 20.5, moved(0, 0));
        HistoryRecordActivity history = start(HistoryRecordActivity.class);
        shows(history, Arrays.asList(latest, before, old));
        // The change is (68.5 − 72.0) × 2 = −7.0, newest against oldest, with the doubling the
        // screen uses.
        assertEquals("-7.0", ((TextView) history.findViewById(R.id.weight_tv)).getText().toString());

        // The calendar's mark of today opens that record's report.
        history.findViewById(R.id.rb_calendar).performClick();
        MonthPager pager = history.findViewById(R.id.calendar_view);
        // Today's cell holds the newest record, whose id the report intent must carry.
        tapDay(pager, Calendar.getInstance());
        Intent report = shadowOf(history).getNextStartedActivity();
        assertEquals(WeightOnOneKeyActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(latest.id + "", report.getStringExtra("KEY_ID"));
        history.findViewById(R.id.previous_btn).performClick();
        // The old record is dated one month back, and yesterday's record also falls there when
        // today is the first of the month, so all three are passed and days keeps only those in
        // the previous month.
        waitFor(() -> ((CalendarViewAdapter) pager.getAdapter()).getMarkData().keySet().equals(days(-1, old, before, latest)));

        // Delete the latest record from the table's swipe menu.
        history.findViewById(R.id.rb_table_list).performClick();
        // 137.0 is the newest record's doubled weight, and its row must be present before its
        // delete button is found.
        text(history.findViewById(R.id.recyclerView), "137.0");
        View delete = text(history.findViewById(R.id.recyclerView), "删除");
        confirmDelete(delete);
        waitFor(() -> RecordApi.records.get(a.id).size() == 2);
        // The newest record is gone, and the other two keep their order.
        assertEquals(Arrays.asList(old, before), RecordApi.records.get(a.id));

        HistoryRecordActivity again = start(HistoryRecordActivity.class);
        shows(again, Arrays.asList(before, old));
        // With the newest gone, the change is (70.0 − 72.0) × 2 = −4.0.
        assertEquals("-4.0", ((TextView) again.findViewById(R.id.weight_tv)).getText().toString());
    }

    /** Opens the swipe menu of the row that holds this delete button, taps it and confirms. */
    private void confirmDelete(View delete) {
        SwipeMenuLayout swipe = (SwipeMenuLayout) row(delete);
        // The menu opens with a scroll animation, so each round idles 50 ms and calls
        // computeScroll to advance it until the menu reports open.
        swipe.smoothOpenRightMenu();
        waitFor(() -> {
            idleFor(50);
            swipe.computeScroll();
            return swipe.isMenuOpen();
        });
        ((View) delete.getParent()).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void afterADeleteTheTableStillReachesTheOldestRecord() {
        Account a = member();
        for (int i = 0; i < 16; i++) {
            // Weights 60 to 75, one per day from 15 days ago up to today, so the newest shows
            // 150.0 and the oldest 120.0.
            upload(a, 60.0 + i, 20.0, moved(0, i - 15));
        }
        HistoryRecordActivity history = start(HistoryRecordActivity.class);
        RecyclerView table = history.findViewById(R.id.recyclerView);
        text(table, "150.0");
        View delete = text(table, "删除");
        confirmDelete(delete);
        // Waits until the server holds fifteen records.
        waitFor(() -> RecordApi.records.get(a.id).size() == 15);

        // The second page now starts one record later on the server; the oldest must still show.
        waitFor(() -> {
            // Scrolling to the current end can bring in more rows, so the scroll repeats until the
            // oldest row, 120.0, is shown.
            table.scrollToPosition(table.getAdapter().getItemCount() - 1);
            idleFor(50);
            return shown(table, "120.0") != null;
        });
    }

    /** The table rows, the weight change, this month's calendar marks and the weight curve show these records. */
    private static void shows(HistoryRecordActivity history, List<RecordApi.Record> newestFirst) {
        RecyclerView table = history.findViewById(R.id.recyclerView);
        // Looks up the oldest record's doubled weight first, so its row is there before the
        // children are read.
        text(table, String.format("%.1f", newestFirst.get(newestFirst.size() - 1).weight * 2));
        List<String> weights = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            TextView w = table.getChildAt(i).findViewById(R.id.item_weight);
            // Only rows with an item_weight view are records, and other children are skipped.
            if (w != null) {
                weights.add(w.getText().toString());
            }
        }
        List<String> expected = new ArrayList<>();
        for (RecordApi.Record r : newestFirst) {
            expected.add(String.format("%.1f", r.weight * 2));
        }
        assertEquals(expected, weights);

        MonthPager pager = history.findViewById(R.id.calendar_view);
        // The current calendar page marks only the records dated in the current month.
        assertEquals(days(0, newestFirst.toArray(new RecordApi.Record[0])),
                ((CalendarViewAdapter) pager.getAdapter()).getMarkData().keySet());

        LineChart chart = history.findViewById(R.id.chart_weight);
        waitFor(() -> chart.getData() != null && chart.getData().getDataSetByIndex(0).getEntryCount() == newestFirst.size());
        ILineDataSet curve = chart.getData().getDataSetByIndex(0);
        for (int i = 0; i < newestFirst.size(); i++) {
            // The curve runs oldest first, so entry i matches the record at size − 1 − i, within
            // 0.01.
            assertEquals(newestFirst.get(newestFirst.size() - 1 - i).weight * 2, curve.getEntryForIndex(i).getY(), 0.01);
        }
    }

    /** The days of the records that fall in the month moved by the given months from now. */
    private static Set<String> days(int months, RecordApi.Record... records) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        // The first seven characters of yyyy-MM-dd are the year and month that each record's date
        // is matched against.
        String month = f.format(new Date(moved(months, 0))).substring(0, 7);
        Set<String> days = new HashSet<>();
        for (RecordApi.Record r : records) {
            if (f.format(new Date(r.createTime)).startsWith(month)) {
                days.add(f.format(new Date(r.createTime)));
            }
        }
        return days;
    }

    /** Taps the day's cell on the month page that shows it. */
    private static void tapDay(MonthPager pager, Calendar day) {
        com.ldf.calendar.view.Calendar page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            com.ldf.calendar.view.Calendar c = (com.ldf.calendar.view.Calendar) pager.getChildAt(i);
            // The seed date's month is 1-based while Calendar.MONTH is 0-based, hence the + 1; the
            // last matching page is used.
            if (c.getSeedDate().getMonth() == day.get(Calendar.MONTH) + 1 && c.getSeedDate().getYear() == day.get(Calendar.YEAR)) {
                page = c;
            }
        }
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Column 0 is Sunday, so the cell is the day's index plus the first day's weekday offset;
        // a month starting on Wednesday (DAY_OF_WEEK 4) puts day 10 in cell 9 + 3 = 12.
        int cell = day.get(Calendar.DAY_OF_MONTH) - 1 + first.get(Calendar.DAY_OF_WEEK) - 1;
        // Cell 12 is column 12 % 7 = 5 and row 12 / 7 = 1, so the tap lands at that cell's centre
        // in a 7 by 6 grid: x = 5.5 × width / 7, y = 1.5 × height / 6.
        float x = (cell % 7 + 0.5f) * page.getWidth() / 7, y = (cell / 7 + 0.5f) * page.getHeight() / 6;
        // A single ACTION_UP at that point is dispatched as the tap.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }
}
