/*
 * Enters body figures by hand and checks them in the server's RecordApi lists and on screen:
 * weight through two wheels, waist and hip through rulers dragged with synthesized touches.
 * member() and main come from RecordJobTest. Each test walks from an entry screen to a result
 * screen. The waist-hip tests go on to list, open, delete and page through saved entries,
 * including deleting an entry the server no longer holds.
 */
package com.renletix.healthcheckup.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.WhrBean;
import com.renletix.healthcheckup.module.home.body.EntrySelectionActivity;
import com.renletix.healthcheckup.module.home.body.ratio.WhrRatioActivity;
import com.renletix.healthcheckup.module.home.body.save.SaveBodyActivity;
import com.renletix.healthcheckup.module.home.body.weight.BodyWeightActivity;
import com.renletix.healthcheckup.module.home.body.whr.EntryBodyActivity;
import com.renletix.healthcheckup.module.home.body.whr.EntryBodyFragment;
import com.renletix.healthcheckup.module.weight.WeightOnOneKeyActivity;
import com.renletix.healthcheckup.view.ruler.util.DrawUtil;
import com.weigan.loopview.LoopView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Account;
import stubserver.RecordApi;

/** Weight and waist-hip figures entered by hand. */
public class BodyDataTest extends RecordJobTest {

    @Test
    public void weightEnteredByHandIsStoredAndShownOnHome() {
        Account a = member();
        main.findViewById(R.id.above_btn).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_record).performClick();
        BodyWeightActivity entry = next(main, BodyWeightActivity.class);
        // The whole-kg wheel starts at 47 for 170 cm.
        ((LoopView) entry.findViewById(R.id.oneWheelView)).setCurrentPosition(65 - 47);
        ((LoopView) entry.findViewById(R.id.twoWheelView)).setCurrentPosition(3);
        entry.findViewById(R.id.next_btn).performClick();

        Intent report = next(entry, WeightOnOneKeyActivity.class).getIntent();
        RecordApi.Record r = RecordApi.records.get(a.id).get(0);
        assertEquals(65.3, r.weight, 0.001);
        assertTrue(r.manual);
        // The report screen receives the new record's id as a string extra.
        assertEquals(r.id + "", report.getStringExtra("KEY_ID"));
        assertEquals("录入成功", ShadowToast.getTextOfLatestToast());
        // Home shows the weight in jin, twice the kilograms: 65.3 × 2 = 130.6.
        text(main.findViewById(R.id.recyclerView), "130.6  斤");
    }

    @Test
    public void entrySelectionOpensWeightOrBodyEntry() {
        EntrySelectionActivity choose = start(EntrySelectionActivity.class);
        opens(choose, choose.findViewById(R.id.btn_weight), BodyWeightActivity.class);
        // Each button must open its own entry screen.
        opens(choose, choose.findViewById(R.id.btn_body), EntryBodyActivity.class);
    }

    @Test
    public void lowestWeightOnTheWheelIsThatOfBmi165() {
        Account a = member();
        BodyWeightActivity entry = start(BodyWeightActivity.class);
        // Turned to their starts, the wheels give 47.0 for 170 cm: lower weights can't be entered.
        ((LoopView) entry.findViewById(R.id.oneWheelView)).setCurrentPosition(0);
        ((LoopView) entry.findViewById(R.id.twoWheelView)).setCurrentPosition(0);
        entry.findViewById(R.id.next_btn).performClick();
        next(entry, WeightOnOneKeyActivity.class);
        assertEquals(47.0, RecordApi.records.get(a.id).get(0).weight, 0.001);
    }

    /** Drags the ruler by the given number of 0.1 cm steps (positive: larger). */
    private static void drag(View ruler, int steps) {
        long t = SystemClock.uptimeMillis();
        // dip2px(10f) pixels count as one 0.1 cm step. For -120 steps the finger moves from x 500
        // to the right by 120 such widths, which makes the value smaller.
        float x = 500, to = x - steps * DrawUtil.dip2px(10f);
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // The move and the up share down time t, stamped 2 and 4 seconds after the down.
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, to, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 4000, MotionEvent.ACTION_UP, to, 10, 0));
    }

    @Test
    public void waistHipRatioEnteredListedShownAndDeleted() {
        Account a = member();
        EntryBodyActivity list = start(EntryBodyActivity.class);
        SaveBodyActivity save = start(opens(list, list.findViewById(R.id.btn_add), SaveBodyActivity.class));
        // Waist down 120 steps (12.0 cm) to 78.0 cm, so its ruler started at 90.0. Hip up 60 steps
        // (6.0 cm) to 96.0 cm, which the list row shows later.
        drag(save.findViewById(R.id.ruler_waist), -120);
        drag(save.findViewById(R.id.ruler_hipline), 60);
        assertEquals("78.0cm", save.<TextView>findViewById(R.id.waist_tv).getText().toString());
        save.findViewById(R.id.btn_ok).performClick();

        // Saved: the ratio screen shows 78 / 96 = 0.81, "标准" for a man.
        WhrRatioActivity ratio = next(save, WhrRatioActivity.class);
        // 78 / 96 = 0.8125, stored rounded to 0.81.
        assertEquals(0.81, RecordApi.whrs.get(a.id).get(0).waistHiplineRatio, 0.001);
        text(ratio.findViewById(R.id.head_view_container), "0.81");
        text(ratio.findViewById(R.id.head_view_container), "标准");
        assertEquals("腰臀比", ratio.<TextView>findViewById(R.id.indicator_name_tv).getText().toString());

        // Listed; a row opens its detail.
        TextView entry = text(list.findViewById(R.id.recyclerView), "腰围 78.0cm    臀围 96.0cm");
        Intent detail = opens(list, row(entry), WhrRatioActivity.class);
        // The row opens the ratio screen with the hip passed as KEY_HIPLINE.
        assertEquals(96.0, detail.getDoubleExtra("KEY_HIPLINE", 0), 0.001);

        // Deleted in manage mode: gone from the server and the list.
        list.findViewById(R.id.right_tv).performClick();
        // right_tv switches the list to manage mode; a short idle lets the delete buttons appear.
        idleFor(100);
        row(entry).findViewById(R.id.btn_del).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The entry has to be gone both from the server list and from the shown rows.
        waitFor(() -> RecordApi.whrs.get(a.id).isEmpty() && shown(list.findViewById(R.id.recyclerView), entry.getText().toString()) == null);
    }

    @Test
    public void afterADeleteLoadingMoreSkipsNoEntry() {
        Account a = member();
        // Eleven entries with waists 70 to 80, all with hip 95 and the same time.
        for (int i = 0; i < 11; i++) {
            RecordApi.Whr w = new RecordApi.Whr();
            w.id = server.newId();
            w.waist = 70 + i;
            w.hipline = 95;
            w.createTime = "2026-01-05 08:00";
            RecordApi.list(RecordApi.whrs, a).add(w);
        }
        EntryBodyActivity list = start(EntryBodyActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Page 1 holds the ten newest (waist 80 down to 71); the one on page 2 (70) moves up when one goes.
        TextView newest = text(rv, "腰围 80.0cm    臀围 95.0cm");
        list.findViewById(R.id.right_tv).performClick();
        idleFor(100);
        row(newest).findViewById(R.id.btn_del).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> {
            // Idling inside the condition keeps the main looper running while the delete reaches
            // both the server and the list.
            idleFor(20);
            return RecordApi.whrs.get(a.id).size() == 10 && shown(rv, "腰围 80.0cm    臀围 95.0cm") == null;
        });
        ((EntryBodyFragment) list.getSupportFragmentManager().findFragmentById(R.id.fl_container)).loadMore();
        List<?> rows = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        // Loading more after the delete must still bring the entry with waist 70 into the
        // adapter's data.
        waitFor(() -> rows.stream().anyMatch(w -> ((WhrBean) w).getWaist() == 70));
    }

    @Test
    public void deletingAnEntryGoneFromTheServerIsRefused() {
        Account a = member();
        RecordApi.Whr w = new RecordApi.Whr();
        w.id = server.newId();
        w.waist = 80;
        w.hipline = 95;
        w.createTime = "2026-01-05 08:00";
        RecordApi.list(RecordApi.whrs, a).add(w);
        EntryBodyActivity list = start(EntryBodyActivity.class);
        TextView entry = text(list.findViewById(R.id.recyclerView), "腰围 80.0cm    臀围 95.0cm");
        // Cleared on the server after being listed, so the delete request finds nothing.
        RecordApi.whrs.get(a.id).clear();
        list.findViewById(R.id.right_tv).performClick();
        idleFor(100);
        row(entry).findViewById(R.id.btn_del).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal toast shows and the row stays on screen.
        assertTrue(entry.isShown());
    }
}
