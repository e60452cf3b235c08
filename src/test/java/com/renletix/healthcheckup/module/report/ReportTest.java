/*
 * Checks the report screen for a stored weighing, opened straight from the record's id. It covers
 * the indicator list, the health score as the stub server computes it, and the comparison with the
 * weighing before. With a single record there is nothing to compare, so the comparison button is
 * hidden.
 */
package com.renletix.healthcheckup.module.report;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renletix.healthcheckup.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.Account;
import stubserver.RecordApi;

/** The report of a stored weighing: its indicators and the comparison with the one before. */
public class ReportTest extends HistoryJobTest {

    @Test
    public void reportShowsIndicatorsAndComparison() {
        Account a = member();
        // The earlier weighing, three days back, gives the latest one something to compare
        // against.
        upload(a, 70.0, 22.0, moved(0, -3));
        RecordApi.Record r = upload(a, 68.5, 20.5, moved(0, 0));
        ReportActivity report = reportOf(r);
        text(report.findViewById(R.id.recyclerView), "20.5");
        // The expected score comes from the stub's own report over all of the member's records, so
        // the test follows whatever that computes rather than a fixed number.
        String score = RecordApi.report(server, RecordApi.records.get(a.id), r).get("healthScore").getAsString();
        waitFor(() -> ((TextView) report.findViewById(R.id.score_tv)).getText().toString().equals(score));

        report.findViewById(R.id.btn_contrast).performClick();
        // Weights show doubled. The earlier 70.0 appears as 140.0 and the latest 68.5 as 137.0, a
        // fall of 3.0 that is marked with ▼.
        TextView weightRow = text(report.findViewById(R.id.compareRV), "140.0");
        assertEquals("▼3.0", ((TextView) row(weightRow).findViewById(R.id.result_tv)).getText().toString());
        assertEquals("137.0", ((TextView) row(weightRow).findViewById(R.id.value_tv)).getText().toString());
    }

    @Test
    public void firstRecordHasNoComparison() {
        Account a = member();
        RecordApi.Record r = upload(a, 68.5, 20.5, moved(0, 0));
        ReportActivity report = reportOf(r);
        text(report.findViewById(R.id.recyclerView), "20.5");
        assertEquals(View.GONE, report.findViewById(R.id.btn_contrast).getVisibility());
        assertEquals("查看历史记录", ((TextView) report.findViewById(R.id.history_record_tv)).getText().toString());
    }

    /** The report screen as the home tab opens it for the latest record. */
    private static ReportActivity reportOf(RecordApi.Record r) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class);
        // The id goes in as a String extra, not a long.
        intent.putExtra("KEY_ID", r.id + "");
        intent.putExtra(ReportFragment.KEY_HISTORY, false);
        return start(intent);
    }
}
