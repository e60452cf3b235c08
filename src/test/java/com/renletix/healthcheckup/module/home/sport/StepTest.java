/*
 * Checks the step page against TodayStepService's simulated counter. One simulated step gives a
 * nonzero count to wait for; then 2000 more are added and the main looper is advanced past the
 * page's polling interval. The resulting total is followed through the first row of the record
 * list and that day's detail screen, which must all show the same number.
 */
package com.renletix.healthcheckup.module.home.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renletix.healthcheckup.JobTest;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.home.sport.detail.StepDetailActivity;
import com.renletix.healthcheckup.module.home.sport.record.SportRecordActivity;
import com.today.step.lib.TodayStepService;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

/** Steps: today's count from the step service on the step page, the history of days, a day's detail. */
public class StepTest extends JobTest {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void todayStepsShowWithHistoryAndDetail() {
        login(false);
        TodayStepService.simulateSteps(1);
        SportStepActivity step = start(SportStepActivity.class);
        // step_tv is filled once the page first reads the service. The baseline comes from
        // today_step_number_tv because the service may already hold steps from before this test.
        waitFor(() -> !text(step, R.id.step_tv).isEmpty());
        int before = Integer.parseInt(text(step, R.id.today_step_number_tv));
        assertTrue(before >= 1);

        // The page polls the service every 500 ms.
        TodayStepService.simulateSteps(2000);
        // 600 ms is more than one 500 ms poll, so at least one refresh runs. For example, a
        // baseline of 1 gives 2001 in both views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        int today = before + 2000;
        assertEquals("" + today, text(step, R.id.today_step_number_tv));
        assertEquals("" + today, text(step, R.id.step_tv));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()), text(step, R.id.step_date_tv));
        assertTrue(!text(step, R.id.mileage_tv).isEmpty() && !text(step, R.id.calorie_tv).isEmpty());

        step.findViewById(R.id.record_btn).performClick();
        SportRecordActivity record = next(step, SportRecordActivity.class);
        RecyclerView list = record.findViewById(R.id.recyclerView);
        // Waits until the first row is bound and contains step_tv; rows show the count with the 步
        // suffix.
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.step_tv) != null);
        TextView row = list.getChildAt(0).findViewById(R.id.step_tv);
        assertEquals(today + "步", row.getText().toString());
        list.getChildAt(0).performClick();

        // The detail screen is expected to label the day "今日步数", so the first row of the record
        // list is today's entry.
        StepDetailActivity detail = next(record, StepDetailActivity.class);
        assertEquals(today + "步", text(detail, R.id.total_step));
        assertEquals("今日步数", text(detail, R.id.today_tv));
    }
}
