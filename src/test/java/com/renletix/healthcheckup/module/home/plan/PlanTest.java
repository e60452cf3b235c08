/*
 * Tests fat-loss plans from the plan page. A plan is made through two wheel steps, one for the
 * target weight and one for the days. Its progress is then followed against later weighings, and
 * it is shared and stopped. The second test covers the rules once a plan is reached or another one
 * is running. openPlans builds PlanActivity through a controller, so a test can pause and resume
 * it to make it reload. weigh() puts records straight into the stub server. choose() drives both
 * CommonChooseActivity steps and confirms the final dialog.
 */
package com.renletix.healthcheckup.module.home.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renletix.healthcheckup.JobTest;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.home.body.weight.BodyWeightActivity;
import com.renletix.healthcheckup.module.home.plan.detail.PlanDetailActivity;
import com.renletix.healthcheckup.module.home.plan.share.PlanShareActivity;
import com.weigan.loopview.LoopView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;

import stubserver.Account;
import stubserver.PlanApi;
import stubserver.RecordApi;

/** Fat-loss plans; weights show in 斤, the default unit (1 kg = 2 斤). */
public class PlanTest extends JobTest {

    /**
     * Reads the text of the view with that id under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Logs in and opens the plan page as the home tab does; returns its controller. */
    private static ActivityController<PlanActivity> openPlans() {
        login(false);
        // setup() takes the activity to resumed. The wait on the empty-state view makes sure the
        // first load, with no plans yet, has finished.
        ActivityController<PlanActivity> c = Robolectric.buildActivity(PlanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlanActivity.class)).setup();
        waitFor(() -> c.get().findViewById(R.id.layout_status_nothing).getVisibility() == View.VISIBLE);
        return c;
    }

    private static Account account() {
        // Server accounts are keyed by mobile number, so the logged-in user's account is found
        // through HTApp's user info.
        return server.accounts.get(HTApp.mUserInfo.getMobile());
    }

    private static void weigh(Account a, double kg) {
        // Adds a record at the given weight for the account directly on the server, without any
        // screen.
        RecordApi.list(RecordApi.records, a).add(RecordApi.newRecord(server, a, kg));
    }

    private static View firstRow(RecyclerView list) {
        // Waits until the first child is a real row that has a title view.
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.item_title_tv) != null);
        return list.getChildAt(0);
    }

    /** From the plan page: the target weight wheel at the given 斤, then the days; returns the last step. */
    private static CommonChooseActivity choose(PlanActivity plan, int targetJin, int days) {
        CommonChooseActivity target = next(plan, CommonChooseActivity.class);
        ((LoopView) target.findViewById(R.id.oneWheelView)).setCurrentPosition(targetJin - 1);
        target.findViewById(R.id.next_btn).performClick();
        CommonChooseActivity time = next(target, CommonChooseActivity.class);
        ((LoopView) time.findViewById(R.id.oneWheelView)).setCurrentPosition(days - 7);
        time.findViewById(R.id.next_btn).performClick();
        // The dialog's fill button confirms the plan. Waiting for the last step to finish is left
        // to the caller.
        ShadowDialog.getLatestDialog().findViewById(R.id.fill_btn).performClick();
        return time;
    }

    @Test
    public void makePlanSeeProgressShareAndDelete() {
        ActivityController<PlanActivity> c = openPlans();
        PlanActivity plan = c.get();
        Account a = account();

        // Not weighed today: the page offers weighing by hand first.
        plan.findViewById(R.id.plan_make_btn).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_des) != null);
        Dialog ask = ShadowDialog.getLatestDialog();
        // With no weighing today the page asks to weigh first. Its cancel button is the one that
        // leads to manual entry.
        assertEquals("您今天还未上秤,去上秤?", text(ask.getWindow().getDecorView(), R.id.dialog_des));
        ask.findViewById(R.id.cancel_btn).performClick();
        next(plan, BodyWeightActivity.class);
        weigh(a, 70.5);

        plan.findViewById(R.id.plan_make_btn).performClick();
        // 131 斤 is 65.5 kg, 5 kg under the 70.5 kg weighing, as the server check below confirms.
        CommonChooseActivity last = choose(plan, 131, 30);
        waitFor(last::isFinishing);
        assertEquals(65.5, PlanApi.plans.get(a.id).get(0).get("targetWeight").getAsDouble(), 0);

        // Pausing and resuming makes the page load the plan just made.
        c.pause().resume();
        RecyclerView list = plan.findViewById(R.id.recyclerView);
        View row = firstRow(list);
        // The title gives the days and the planned loss in 斤: (70.5 - 65.5) × 2 = 10.0.
        assertEquals("计划30天减脂10.0斤", text(row, R.id.item_title_tv));
        assertEquals("进行中", text(row, R.id.item_status));
        // The add button stays hidden while a plan is running.
        assertEquals(View.GONE, plan.findViewById(R.id.right_tv).getVisibility());

        // Progress against the records: 70.5 kg down to 68 kg of the 5 kg planned.
        weigh(a, 68);
        row.performClick();
        PlanDetailActivity detail = next(plan, PlanDetailActivity.class);
        View d = detail.getWindow().getDecorView();
        waitFor(() -> text(d, R.id.status_tv).equals("进行中"));
        // 70.5 - 68 = 2.5 kg lost out of the 5 kg planned gives a progress of 50. In 斤 the target
        // is 65.5 × 2 = 131.0 and the loss is 2.5 × 2 = 5.0. target_tv also reads 5.0, which
        // equals 68 × 2 - 131. On the first day 29 of the 30 days are left.
        assertEquals(50, ((ProgressBar) detail.findViewById(R.id.progressBar)).getProgress());
        assertEquals("131.0", text(d, R.id.weight_value_tv));
        assertEquals("5.0", text(d, R.id.had_reduce_tv));
        assertEquals("5.0", text(d, R.id.target_tv));
        assertEquals("29", text(d, R.id.surplus_tv));
        // The plan starts on the day the test runs.
        assertEquals(new SimpleDateFormat("yyyy.MM.dd").format(new Date()), text(d, R.id.start_tv));

        detail.findViewById(R.id.right_tv).performClick();
        PlanShareActivity share = next(detail, PlanShareActivity.class);
        // On the plan's first day the share page shows day 1 and the 5.0 斤 lost.
        assertEquals("1", text(share.getWindow().getDecorView(), R.id.plan_share_day_tv));
        assertEquals("5.0", text(share.getWindow().getDecorView(), R.id.reduce_weight_tv));

        // Stopping the plan deletes it.
        detail.findViewById(R.id.stop_btn).performClick();
        Dialog stop = ShadowDialog.getLatestDialog();
        // The stop dialog's cancel_btn carries the 终止计划 label, so clicking it stops the plan.
        assertEquals("终止计划", text(stop.getWindow().getDecorView(), R.id.cancel_btn));
        stop.findViewById(R.id.cancel_btn).performClick();
        waitFor(detail::isFinishing);
        assertEquals("计划终止！", ShadowToast.getTextOfLatestToast());
        // Stopping removes the plan from the server.
        assertTrue(PlanApi.plans.get(a.id).isEmpty());
        c.pause().resume();
        // After a reload the empty state shows again.
        waitFor(() -> plan.findViewById(R.id.layout_status_nothing).getVisibility() == View.VISIBLE);
    }

    @Test
    public void reachedTargetEndsThePlanAndTheRulesOfANewOne() {
        ActivityController<PlanActivity> c = openPlans();
        PlanActivity plan = c.get();
        Account a = account();
        weigh(a, 70);
        plan.findViewById(R.id.plan_make_btn).performClick();
        // 130 斤 is a 65 kg target from 70 kg, over 7 days. The wait is on the last step that
        // choose() returns.
        waitFor(choose(plan, 130, 7)::isFinishing);
        // The target weighed the next time: the plan is finished and listed among the ended ones.
        weigh(a, 64.8);
        // The ended-plans screen is built fresh, so it loads after this weighing.
        PlanRecordActivity ended = Robolectric.buildActivity(PlanRecordActivity.class).setup().get();
        View row = firstRow(ended.findViewById(R.id.recyclerView));
        assertEquals("已完成", text(row, R.id.item_status));
        // (70 - 65) × 2 = 10.0 斤 over 7 days.
        assertEquals("计划7天减脂10.0斤", text(row, R.id.item_title_tv));

        // With no plan running, "添加" starts a new one; a target not under the current weight
        // stays on its step.
        c.pause().resume();
        // With no plan running, the add button shows after the reload.
        waitFor(() -> plan.findViewById(R.id.right_tv).getVisibility() == View.VISIBLE);
        plan.findViewById(R.id.right_tv).performClick();
        CommonChooseActivity target = next(plan, CommonChooseActivity.class);
        // The wheel is left as it opened, and next is refused with a toast, starting no further
        // step.
        target.findViewById(R.id.next_btn).performClick();
        assertEquals("不能超出当前体重范围!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(target).getNextStartedActivity());

        // A plan made meanwhile elsewhere: the server refuses a second running plan.
        JsonObject other = new JsonObject();
        other.addProperty("id", server.newId());
        other.addProperty("originalWeight", 64.8);
        other.addProperty("targetWeight", 62);
        other.addProperty("useDay", 30);
        other.addProperty("startDay", LocalDate.now().toString());
        // The plan is added on the server behind the page, so the page still offers its add
        // button; only the server knows this plan is running.
        PlanApi.plans.get(a.id).add(other);
        waitFor(() -> true);
        plan.findViewById(R.id.right_tv).performClick();
        // 120 斤 = 60 kg is under the 64.8 kg weighing, so the page's own check passes and the
        // request reaches the server.
        CommonChooseActivity last = choose(plan, 120, 10);
        waitFor(() -> "已有进行中的减脂计划".equals(ShadowToast.getTextOfLatestToast()));
        // The refused step stays open.
        assertTrue(!last.isFinishing());
    }
}
