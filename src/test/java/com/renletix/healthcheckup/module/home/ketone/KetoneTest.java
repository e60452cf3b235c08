/*
 * Exercises the urine ketone screens. Readings are added through AddKetoneActivity, listed in
 * KetoneActivity, opened and deleted in KeToneDetailActivity. The tests also cover paging through
 * the list and a reading the server does not know. Steps use Taps.click, which idles the main
 * looper after each tap, and next() to take the activity each click started. Results are checked
 * on screen, by the text of a row's ketone_tv, and in HealthApi.ketones, the server's store keyed
 * by user id.
 */
package com.renletix.healthcheckup.module.home.ketone;

import static com.renletix.healthcheckup.module.home.ketone.Taps.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.renletix.healthcheckup.JobTest;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.home.ketone.add.AddKetoneActivity;
import com.renletix.healthcheckup.module.home.ketone.detail.KeToneDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.HealthApi;

public class KetoneTest extends JobTest {
    @Test
    public void addListOpenAndDeleteReadings() {
        login(false);
        KetoneActivity list = start(KetoneActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // One reading per level: the three-layout choice, then the five-layout one. Each round
        // opens a fresh add screen from the list.
        for (int level : new int[]{R.id.three_layout, R.id.five_layout}) {
            click(list.findViewById(R.id.right_tv));
            AddKetoneActivity add = next(list, AddKetoneActivity.class);
            click(add.findViewById(level));
            click(add.findViewById(R.id.btn_add));
            waitFor(add::isFinishing);
        }
        // The reading added last is at row 0: the five-layout one shows '++++', and the earlier
        // three-layout one shows '++' at row 1.
        waitFor(() -> rv.getChildCount() == 2);
        assertEquals("++++", value(rv, 0));
        assertEquals("++", value(rv, 1));

        click(rv.getChildAt(0));
        KeToneDetailActivity detail = next(list, KeToneDetailActivity.class);
        TextView value = detail.findViewById(R.id.ketone_tv);
        // The detail page fills its value after loading, so the test waits for the text before
        // comparing it.
        waitFor(() -> value.getText().length() > 0);
        assertEquals("++++", value.getText().toString());
        click(detail.findViewById(R.id.right_tv));
        // Deleting asks for confirmation in a MaterialDialog, and its positive button confirms.
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        waitFor(detail::isFinishing);
        waitFor(() -> rv.getChildCount() == 1);
        assertEquals("++", value(rv, 0));
        // Only the '++' reading is left on the server, stored with testStatus 2.
        List<JsonObject> stored = HealthApi.ketones.get(HTApp.mUserInfo.getId());
        assertEquals(1, stored.size());
        assertEquals(2, stored.get(0).get("testStatus").getAsInt());
    }

    @Test
    public void timePickerConfirmedUnmovedKeepsTheShownTime() {
        login(false);
        // Opened without extras, the add screen shows a time of its own. Confirming the picker
        // without moving it must leave that text as it was.
        AddKetoneActivity add = start(AddKetoneActivity.class);
        TextView time = add.findViewById(R.id.time_tv);
        String shown = time.getText().toString();
        click(add.findViewById(R.id.btn_test_time));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals(shown, time.getText().toString());
    }

    @Test
    public void listLoadsTheNextPageAtItsEnd() {
        login(false);
        List<JsonObject> stored = HealthApi.ketones.computeIfAbsent(HTApp.mUserInfo.getId(), k -> new java.util.ArrayList<>());
        // Twelve readings one hour apart (3600000 ms), with testStatus cycling through 0 to 4 by i
        // % 5.
        for (int i = 0; i < 12; i++) {
            JsonObject k = new JsonObject();
            k.addProperty("id", server.newId());
            k.addProperty("testTime", 1600000000000L + i * 3600000L);
            k.addProperty("testStatus", i % 5);
            stored.add(k);
        }
        KetoneActivity list = start(KetoneActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // The first page holds 10 rows, which leaves 2 of the 12 for the next page.
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        // Row 0 matches the newest reading, i = 11, whose testStatus is 11 % 5 = 1 and shows as
        // '+'. This fits testStatus 2 showing '++' in the first test.
        assertEquals("+", value(rv, 0));
        // Scrolling far past the end makes the list load more, after which the adapter holds all
        // 12.
        rv.scrollBy(0, 100000);
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        // A second scroll, with nothing left to load, must not leave the layout in its loading
        // state.
        rv.scrollBy(0, 100000);
        assertFalse(((com.scwang.smartrefresh.layout.SmartRefreshLayout) list.findViewById(R.id.swipeRefreshLayout)).isLoading());
    }

    @Test
    public void readingGoneFromTheServerShowsItsMessage() {
        login(false);
        // 999999 is an id this test never stores, so loading the detail fails with the not-found
        // message.
        KeToneDetailActivity detail = start(new android.content.Intent(HTApp.getContext(), KeToneDetailActivity.class)
                .putExtra("KEY_ID", 999999L));
        waitFor(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The toast is reset so the wait below sees only the toast from the delete attempt.
        ShadowToast.reset();
        click(detail.findViewById(R.id.right_tv));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        waitFor(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        // A failed delete leaves the detail page open.
        assertFalse(detail.isFinishing());
    }

    /**
     * Taps.row gives null while the row at that adapter position is not laid out.
     */
    private static String value(RecyclerView rv, int row) {
        return Taps.row(rv, row, R.id.ketone_tv);
    }
}
