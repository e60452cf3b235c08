/*
 * Tests visitor profiles kept under a member. It covers adding with name checks and the list with
 * its manage mode for edit and delete. It also covers a weighing on the Lifesense scale that fills
 * the visitor's report, and the report screen after rotation. The stub's ReportApi.visitors, keyed
 * by member id, is read to confirm what the app saved. Preferences keyed indicatorTag plus the
 * visitor id hold the visitor's weighing data. Before each test, the Bluetooth service, scale
 * manager and dialog helper are reset, and location and Bluetooth are switched on.
 */
package com.renletix.healthcheckup.module.visitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.lifesense.ble.LsBleManager;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bluetooth.BleBalanceManager;
import com.renletix.healthcheckup.module.home.RecordJobTest;
import com.renletix.healthcheckup.module.home.uitl.BlueToothDialogUtil;
import com.renletix.healthcheckup.module.me.balance.MyBalanceUtil;
import com.renletix.healthcheckup.module.visitor.add.VisitorAddActivity;
import com.renletix.healthcheckup.module.visitor.report.VisitorReportActivity;
import com.renletix.healthcheckup.module.visitor.report.VisitorReportFragment;
import com.renletix.healthcheckup.util.BluetoothUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import stubserver.Account;
import stubserver.ReportApi;

/** Visitors: add (name checked), list, weigh one on the scale and see the report, edit, delete. */
public class VisitorTest extends RecordJobTest {

    @Before
    public void freshDevices() {
        // These objects live for the whole process, so a device or dialog kept by an earlier test
        // would change how this test connects.
        BluetoothUtil.stopBlueToothService();
        BleBalanceManager.getUniqueInstance().release();
        BlueToothDialogUtil.setNull();
        MyBalanceUtil.putBalance(-1);
        Context app = RuntimeEnvironment.getApplication();
        // Android needs location permission and an enabled location provider for Bluetooth LE
        // scans, so both are set along with the adapter.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothAdapter.getDefaultAdapter().enable();
    }

    @Test
    public void addWeighAndDeleteVisitor() {
        Account a = member();
        // The list is built with a controller so its lifecycle can be driven: it is paused and
        // stopped while the add screen is on top, then brought back to reload.
        ActivityController<VisitorActivity> list = Robolectric.buildActivity(VisitorActivity.class,
                opens(main, main.findViewById(R.id.visitor_tv), VisitorActivity.class)).setup();
        VisitorActivity visitors = list.get();
        VisitorAddActivity add = start(opens(visitors, visitors.findViewById(R.id.addBtn), VisitorAddActivity.class));
        list.pause().stop();
        ((EditText) add.findViewById(R.id.name_edt)).setText("小红");
        add.findViewById(R.id.girl_rb).performClick();
        add.findViewById(R.id.saveBtn).performClick();
        waitFor(add::isFinishing);
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        ReportApi.Visitor v = ReportApi.visitors.get(a.id).get(0);
        Calendar born = Calendar.getInstance();
        born.setTimeInMillis(v.birthday);
        // Only the name and sex were entered, so the stub stored the screen's defaults: born 36
        // years back and 166 tall.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 36, born.get(Calendar.YEAR));
        assertEquals(166, v.height);
        // false is the girl choice made above.
        assertEquals(false, v.sex);

        // Back on the list: the visitor shows; her report comes from a weighing on the Lifesense scale.
        list.restart().start().resume();
        View row = row(text(visitors.findViewById(R.id.recyclerView), "小红"));
        VisitorReportActivity report = start(opens(visitors, row, VisitorReportActivity.class));
        // The first press opens the scale choice, where the Lifesense scale is picked and
        // confirmed. The second press starts the weighing.
        report.findViewById(R.id.above_btn).performClick();
        Dialog select = ShadowDialog.getLatestDialog();
        select.findViewById(R.id.btn_lx).performClick();
        select.findViewById(R.id.dialog_ok).performClick();
        idleFor(50);
        report.findViewById(R.id.above_btn).performClick();
        // The weighing uses weight 55.0 together with the visitor's stored height, age and sex.
        LsBleManager.simulateWeighing(55.0, 520, 166, 36, false);
        text(report.findViewById(R.id.recyclerView), "20.0");
        // The weighing is also cached in preferences under the visitor's id.
        assertTrue(SPUtils.getInstance().getString("indicatorTag" + v.id).contains("\"weight\":55.0"));

        // Managing the list: delete her.
        visitors.findViewById(R.id.right_tv).performClick();
        idleFor(50);
        text(visitors.findViewById(R.id.recyclerView), "删除").performClick();
        waitFor(() -> ReportApi.visitors.get(a.id).isEmpty());
        RecyclerView rows = visitors.findViewById(R.id.recyclerView);
        waitFor(() -> shown(rows, "小红") == null);
        // Deleting the visitor also clears its cached weighing.
        assertEquals("", SPUtils.getInstance().getString("indicatorTag" + v.id));
    }

    @Test
    public void nameCheckedAndEditOfGoneVisitorRefused() {
        Account a = member();
        VisitorActivity visitors = start(opens(main, main.findViewById(R.id.visitor_tv), VisitorActivity.class));
        VisitorAddActivity add = start(opens(visitors, visitors.findViewById(R.id.addBtn), VisitorAddActivity.class));
        add.findViewById(R.id.saveBtn).performClick();
        // Saving with an empty name is refused before anything is sent.
        assertEquals("请输入昵称！", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.name_edt)).setText("明");
        idleFor(50);
        add.findViewById(R.id.saveBtn).performClick();
        // A one-character name is refused with the special-characters message, while 小明 below
        // passes.
        assertEquals("不能包含特殊字符", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.name_edt)).setText("小明");
        idleFor(50);
        add.findViewById(R.id.saveBtn).performClick();
        waitFor(add::isFinishing);
        assertEquals(1, ReportApi.visitors.get(a.id).size());

        // Edit from the managed list: the name changes; once the visitor is gone the server refuses.
        VisitorActivity again = start(VisitorActivity.class);
        text(again.findViewById(R.id.recyclerView), "小明");
        again.findViewById(R.id.right_tv).performClick();
        idleFor(50);
        VisitorAddActivity edit = start(opens(again, text(again.findViewById(R.id.recyclerView), "编辑"), VisitorAddActivity.class));
        // Editing keeps the sex fixed, so its choices are disabled.
        assertFalse(edit.findViewById(R.id.boy_rb).isEnabled());
        ((EditText) edit.findViewById(R.id.name_edt)).setText("小明明");
        edit.findViewById(R.id.saveBtn).performClick();
        waitFor(edit::isFinishing);
        assertEquals("小明明", ReportApi.visitors.get(a.id).get(0).username);

        VisitorAddActivity stale = start(opens(again, text(again.findViewById(R.id.recyclerView), "编辑"), VisitorAddActivity.class));
        // The stub's visitor is removed while the edit screen is open, so the save hits a visitor
        // the server no longer has.
        ReportApi.visitors.get(a.id).clear();
        stale.findViewById(R.id.saveBtn).performClick();
        waitFor(() -> "访客不存在".equals(ShadowToast.getTextOfLatestToast()));
        // On that refusal, the edit screen stays open.
        assertFalse(stale.isFinishing());
    }

    @Test
    public void visitorReportKeepsOneWorkingScreenAfterRotation() {
        member();
        VisitorActivity visitors = start(opens(main, main.findViewById(R.id.visitor_tv), VisitorActivity.class));
        VisitorAddActivity add = start(opens(visitors, visitors.findViewById(R.id.addBtn), VisitorAddActivity.class));
        ((EditText) add.findViewById(R.id.name_edt)).setText("小兰");
        add.findViewById(R.id.saveBtn).performClick();
        waitFor(add::isFinishing);
        VisitorActivity again = start(VisitorActivity.class);
        ActivityController<VisitorReportActivity> report = Robolectric.buildActivity(VisitorReportActivity.class,
                opens(again, row(text(again.findViewById(R.id.recyclerView), "小兰")), VisitorReportActivity.class)).setup();
        // recreate destroys the activity and rebuilds it from its saved state, as a rotation
        // would.
        report.recreate();
        idleFor(50);
        // Exactly one report fragment must remain after the rebuild, not a restored one plus a new
        // one.
        assertEquals(1, report.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VisitorReportFragment).count());
    }
}
