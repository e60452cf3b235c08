/*
 * Checks the tutor's view of one student's weighings. detail() starts the detail screen for a
 * student id and returns its fragment. The tests then read the fragment's history, curve,
 * comparison and reduce-weight child fragments, and follow clicks into the report, history and
 * share screens. Weighings are stored in kg through Student.weigh, while the screens show 斤 (kg ×
 * 2). The expected figures are therefore doubled, and the stub's RecordApi.records is read to get
 * record ids and scores.
 */
package com.renletix.healthcheckup.tutor.student.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.tutor.report.THistoryRecordActivity;
import com.renletix.healthcheckup.tutor.report.TReportActivity;
import com.renletix.healthcheckup.tutor.student.Students;
import com.renletix.healthcheckup.tutor.student.share.TShareNewReportActivity;
import com.renletix.healthcheckup.tutor.student.share.TShareReportActivity;
import com.renletix.healthcheckup.tutor.student.share.TShareSelectActivity;
import com.renletix.healthcheckup.view.ChooseShareDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.RecordApi;

/** Job 2: a student's detail (history, curve, comparison, reduce-weight record), reports and shares. */
public class StudentDetailTest extends Students {

    /**
     * Starts the detail screen for userId and returns the fragment registered under the tag
     * "login_fragment". The result is null if no fragment has that tag.
     */
    private static TStudentDetailFragment detail(long userId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TStudentDetailActivity.class).putExtra("KEY_USER_ID", userId);
        Activity a = start(intent);
        return (TStudentDetailFragment) ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("login_fragment");
    }

    @Test
    public void theDetailShowsTheStudentsWeighingsAndOpensItsReports() {
        login(true);
        // The weighings are 70, 72 and 68 kg, taken 10, 5 and 0 days ago. In 斤 they are 140, 144
        // and 136.
        Student lin = new Student("小林", HTApp.mUserInfo.getId()).weigh(70, 30, 10).weigh(72, 31, 5).weigh(68, 28, 0);
        TStudentDetailFragment detail = detail(lin.id);

        View history = detail.mHistoryFragment.getView();
        // -4.0 is 136 − 140, the latest weighing against the first.
        waitFor(() -> text(history, R.id.weight_tv).equals("-4.0"));
        assertEquals("-4.0", text(history, R.id.fat_tv));
        RecyclerView records = history.findViewById(R.id.recyclerView);
        // With three records, position 0 holds the newest weighing, 68 kg or 136.0斤.
        assertEquals("136.0", text(row(records, 3, 0), R.id.item_weight));

        LineChart curve = detail.mCurveFragment.getView().findViewById(R.id.chart_weight);
        waitFor(() -> curve.getData() != null);
        assertEquals(3, curve.getData().getEntryCount());
        // The curve's top value is the 72 kg weighing, 144斤.
        assertEquals(144f, curve.getData().getDataSetByIndex(0).getYMax(), 0.01);

        View compare = detail.mComparisonFragment.getView();
        RecyclerView rows = compare.findViewById(R.id.rv_list);
        // The comparison list has four rows, and row 0 is the weight: 140.0 before, 136.0 now,
        // with a falling arrow.
        View weight = row(rows, 4, 0);
        assertEquals("140.0", text(weight, R.id.before_value_tv));
        assertEquals("136.0", text(weight, R.id.current_value_tv));
        assertEquals("▼", text(weight, R.id.arrow_tv));

        View reduce = detail.mReduceWeightFragment.getView();
        // The first weighing was 10 days back, and the screen counts 11 days.
        waitFor(() -> text(reduce, R.id.total_value_tv).equals("已减脂 11 天"));
        // The expected values are initial 140, current 136, highest 144 and lowest 136, all in 斤.
        assertEquals("[140.0斤][136.0斤][144.0斤][136.0斤]", "[" + text(reduce, R.id.init_value_tv) + "][" + text(reduce, R.id.init_current_tv)
                + "][" + text(reduce, R.id.init_max_tv) + "][" + text(reduce, R.id.init_min_tv) + "]");
        // Switching to fat rate shows the latest fat rate, 28.0%.
        click(reduce.findViewById(R.id.rb_fat_rate));
        assertEquals("28.0%", text(reduce, R.id.init_current_tv));

        // A record of the history opens its report.
        click(row(records, 3, 2));
        Activity report = next(detail.getActivity(), TReportActivity.class);
        waitFor(() -> text(report.getWindow().getDecorView(), R.id.weight_tv).equals("140.0"));
        // Its report's BMI is 70 / 1.6² ≈ 27.34, which shows as 27.3.
        assertEquals("27.3", text(report.getWindow().getDecorView(), R.id.bmi_tv));

        // The history screen pages the same records.
        Activity table = start(new Intent(RuntimeEnvironment.getApplication(), THistoryRecordActivity.class).putExtra("KEY_USER_ID", lin.id));
        RecyclerView tableRows = table.findViewById(R.id.recyclerView);
        click(row(tableRows, 3, 1));
        Intent opened = shadowOf(table).getNextStartedActivity();
        assertEquals(TReportActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(String.valueOf(RecordApi.records.get(lin.id).get(1).id), opened.getStringExtra("KEY_ID"));
    }

    @Test
    public void aComparisonIsSharedFromTheMoreMenu() {
        login(true);
        Student lin = new Student("小林", HTApp.mUserInfo.getId()).weigh(70, 30, 10).weigh(68, 28, 0);
        TStudentDetailFragment detail = detail(lin.id);
        // The test waits for the student's data to load before it uses the more menu.
        waitFor(() -> detail.mModel != null);
        click(detail.getView().findViewById(R.id.btn_more));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_tv));
        Activity select = next(detail.getActivity(), TShareSelectActivity.class);

        click(select.findViewById(R.id.btn_reduce));
        View share = next(select, TShareReportActivity.class).getWindow().getDecorView();
        // The two weighings are 10 days apart and 140 → 136 斤, which gives the expected day and
        // weight differences.
        waitFor(() -> text(share, R.id.diff_day_tv).equals("10天"));
        assertTrue(text(share, R.id.diff_weight_tv).contains("-4.0斤"));
        assertEquals("体重:140.0斤", text(share, R.id.front_weight_tv));
        assertEquals("小林", text(share, R.id.name));
        click(share.findViewById(R.id.share_tv));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ChooseShareDialog && ShadowDialog.getLatestDialog().isShowing());
        // The choose-share dialog is closed before the test returns to the select screen.
        ShadowDialog.getLatestDialog().dismiss();

        click(select.findViewById(R.id.btn_report));
        View latest = next(select, TShareNewReportActivity.class).getWindow().getDecorView();
        waitFor(() -> text(latest, R.id.score_tv).endsWith("分"));
        // The expected score is computed by the stub for records.get(1), the latest of the two
        // weighings, over all of the student's records.
        assertEquals(RecordApi.report(server, RecordApi.records.get(lin.id), RecordApi.records.get(lin.id).get(1)).get("healthScore").getAsString() + "分",
                text(latest, R.id.score_tv));
    }

    @Test
    public void aStudentWithoutWeighingsHasNothingToShareOrCompare() {
        login(true);
        Student wang = new Student("小王", HTApp.mUserInfo.getId());
        TStudentDetailFragment detail = detail(wang.id);
        waitFor(() -> detail.mModel != null);
        // With no weighings, the weight shows "--", and sharing only toasts; no screen is started.
        assertEquals("--", text(detail.mHistoryFragment.getView(), R.id.weight_tv));
        click(detail.getView().findViewById(R.id.btn_more));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.share_tv));
        assertEquals("该学员没有上秤数据", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail.getActivity()).getNextStartedActivity());

        // One weighing gives no comparison to share; the share screen closes.
        wang.weigh(60, 25, 0);
        // A single weighing leaves nothing to compare, so the share screen toasts and finishes
        // itself.
        Activity share = start(new Intent(RuntimeEnvironment.getApplication(), TShareReportActivity.class).putExtra("KEY_ID", "" + wang.id));
        waitFor(share::isFinishing);
        assertEquals("该学员没有上秤数据", ShadowToast.getTextOfLatestToast());

        // A record that isn't the student's has no report.
        Activity report = start(new Intent(RuntimeEnvironment.getApplication(), TReportActivity.class)
                .putExtra("KEY_USER_ID", "" + wang.id).putExtra("KEY_ID", "1"));
        waitFor(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(report.getWindow().getDecorView(), R.id.weight_tv));
    }
}
