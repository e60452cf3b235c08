/*
 * Drives weighing end to end. weighScreen walks from the main screen's menu to the weighing screen
 * with a chosen scale kind, and a reading is injected through that vendor SDK's simulateWeighing.
 * The test then polls the server's RecordApi.records for the stored record. weighsAndShows checks
 * the record against a BodyComposition worked out from the same inputs, then follows it onto the
 * weighing report, an indicator detail and the home list. freshDevices resets scale and Bluetooth
 * state left by earlier tests.
 */
package com.renletix.healthcheckup.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lifesense.ble.LsBleManager;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.home.RecordJobTest;
import com.renletix.healthcheckup.module.home.uitl.BlueToothDialogUtil;
import com.renletix.healthcheckup.module.indicator.IndicatorActivity;
import com.renletix.healthcheckup.module.me.balance.MyBalanceUtil;
import com.renletix.healthcheckup.module.weight.WeightOnOneKeyActivity;
import com.renletix.healthcheckup.util.BluetoothUtil;
import com.renletix.healthcheckup.util.DateUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yolanda.health.qnblesdk.out.QNBleApi;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.bodivis.scalelib.BleManager;
import cn.com.bodivis.scalelib.scale.BodyComposition;
import stubserver.Account;
import stubserver.RecordApi;

/** Weighing on each kind of Bluetooth scale the app supports, and Bluetooth switched off. */
public class ScaleWeighingTest extends RecordJobTest {

    @Before
    public void freshDevices() {
        // A new install: no scale chosen, no scale session and no Bluetooth dialog left from another test.
        BluetoothUtil.stopBlueToothService();
        BleBalanceManager.getUniqueInstance().release();
        BlueToothDialogUtil.setNull();
        MyBalanceUtil.putBalance(-1);
        Context app = RuntimeEnvironment.getApplication();
        // Bluetooth scanning on Android needs location permission and, on many versions, location
        // switched on, so both are set here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** From the main screen's weigh button to the weighing screen, the scale kind chosen in the app's dialog. */
    private static WeightOnOneKeyActivity weighScreen(int scaleRow) {
        // The weigh button opens a popup menu; its iv_above entry starts the weighing screen, and
        // next() checks that screen's class.
        main.findViewById(R.id.above_btn).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.iv_above).performClick();
        WeightOnOneKeyActivity weigh = next(main, WeightOnOneKeyActivity.class);
        // The latest dialog is the scale kind choice: scaleRow picks the kind, then dialog_ok
        // confirms it.
        Dialog select = ShadowDialog.getLatestDialog();
        select.findViewById(scaleRow).performClick();
        select.findViewById(R.id.dialog_ok).performClick();
        weigh.findViewById(R.id.above_btn).performClick();
        return weigh;
    }

    /** The weighing reached the server with the figures worked out for the profile, and the screens show it. */
    private void weighsAndShows(int scaleRow, String scale, Runnable stepOn, double weight, int impedance) {
        Account a = member();
        BluetoothAdapter.getDefaultAdapter().enable();
        WeightOnOneKeyActivity weigh = weighScreen(scaleRow);
        stepOn.run();
        // Polls until the server holds at least one record for the account, calling idleFor(300)
        // before each check.
        waitFor(() -> {
            idleFor(300);
            return RecordApi.records.get(a.id) != null && !RecordApi.records.get(a.id).isEmpty();
        });
        RecordApi.Record r = RecordApi.records.get(a.id).get(0);
        // Expected figures come from the same calculation with weight, impedance, 170, 30 and
        // true. The 0.11 tolerances allow for values kept to one decimal, and 1 allows for the
        // basal metabolic rate.
        BodyComposition b = new BodyComposition(weight, impedance, 170, 30, true);
        assertEquals(scale, r.scale);
        assertEquals(weight, r.weight, 0.05);
        assertEquals(b.fatRatio, r.fatRatio, 0.11);
        assertEquals(b.bmr, r.bmr, 1);
        assertEquals(b.boneMass, r.bone, 0.11);

        // The weighing screen shows the report of the new record; an indicator row opens its detail.
        waitFor(() -> weigh.<TextView>findViewById(R.id.measure_time_tv).getText().toString()
                .equals(DateUtils.getDateToString(r.createTime, "yyyy-MM-dd HH:mm:ss")));
        // The report shows 斤, half a kilogram, so 70.2 kg appears as 140.4.
        assertEquals(String.format("%.1f", weight * 2), weigh.<TextView>findViewById(R.id.weight_tv).getText().toString());
        TextView fatRow = text(weigh.findViewById(R.id.recyclerView), "体脂率");
        assertEquals(String.format("%.1f", r.fatRatio), row(fatRow).<TextView>findViewById(R.id.value_tv).getText().toString());
        // Tapping the fat ratio row must start IndicatorActivity, whose pager shows the same
        // one-decimal value.
        IndicatorActivity indicator = start(opens(weigh, row(fatRow), IndicatorActivity.class));
        text(indicator.findViewById(R.id.viewPager), String.format("%.1f", r.fatRatio));

        // The home tab shows it after a pull to refresh.
        ((SmartRefreshLayout) main.findViewById(R.id.swipeRefreshLayout)).autoRefresh();
        // The home list writes the weight with two spaces before 斤, for example 132.8  斤 for 66.4
        // kg.
        text(main.findViewById(R.id.recyclerView), String.format("%.1f  斤", weight * 2));
    }

    @Test
    public void weighOnLifesenseScale() {
        weighsAndShows(R.id.btn_lx, "LEXIN", () -> LsBleManager.simulateWeighing(70.2, 500, 170, 30, true), 70.2, 500);
    }

    @Test
    public void weighOnBodivisScale() {
        // The Bodivis scale is identified by a device name, here VScale, and its records are
        // stored as TONGFANG.
        weighsAndShows(R.id.btn_tf, "TONGFANG", () -> BleManager.simulateWeighing("VScale", 66.4, 480), 66.4, 480);
    }

    @Test
    public void weighOnQnScale() {
        weighsAndShows(R.id.btn_qn, "ASWING", () -> QNBleApi.simulateWeighing(72.8, 520), 72.8, 520);
    }

    @Test
    public void aSecondWeighingOnTheN1ScaleIsWorkedOutForTheSameProfile() {
        Account a = member();
        BluetoothAdapter.getDefaultAdapter().enable();
        WeightOnOneKeyActivity weigh = weighScreen(R.id.btn_tf);
        BodyComposition male = new BodyComposition(66.4, 480, 170, 30, true);
        for (int n = 1; n <= 2; n++) {
            if (n == 2) {
                weigh.findViewById(R.id.refresh_btn).performClick();
            }
            BleManager.simulateWeighing("BodyMini1", 66.4, 480);
            int count = n;
            waitFor(() -> {
                idleFor(300);
                return RecordApi.records.get(a.id) != null && RecordApi.records.get(a.id).size() == count;
            });
            assertEquals(male.fatRatio, RecordApi.records.get(a.id).get(n - 1).fatRatio, 0.11);
        }
    }

    @Test
    public void aScaleChangedForAnotherKindNoLongerWeighs() {
        Account a = member();
        BluetoothAdapter.getDefaultAdapter().enable();
        WeightOnOneKeyActivity weigh = weighScreen(R.id.btn_tf);
        // Changes the saved scale kind to 3 after the screen was set up for Bodivis. The test then
        // expects a Bodivis reading to store nothing and a QN reading to store the only record.
        MyBalanceUtil.putBalance(3);
        idleFor(300);
        weigh.findViewById(R.id.refresh_btn).performClick();
        BleManager.simulateWeighing("VScale", 66.4, 480);
        // Three seconds of idling give the ignored Bodivis reading time to reach the server if it
        // were going to.
        idleFor(3000);
        QNBleApi.simulateWeighing(72.8, 520);
        waitFor(() -> {
            idleFor(300);
            return RecordApi.records.get(a.id) != null && !RecordApi.records.get(a.id).isEmpty();
        });
        idleFor(3000);
        assertEquals(1, RecordApi.records.get(a.id).size());
        assertEquals("ASWING", RecordApi.records.get(a.id).get(0).scale);
    }

    @Test
    public void changeOfMoreThan5KgIsStoredOnlyWhenConfirmed() {
        Account a = member();
        // A 62 kg record is stored first, so the 70.2 kg reading is 8.2 kg more, shown as +16.4 in
        // 斤.
        weighed(a, 62, 18);
        BluetoothAdapter.getDefaultAdapter().enable();
        weighScreen(R.id.btn_lx);
        LsBleManager.simulateWeighing(70.2, 500, 170, 30, true);
        waitFor(() -> {
            idleFor(300);
            return ShadowDialog.getLatestDialog().findViewById(R.id.btn_myself) != null;
        });
        Dialog abnormal = ShadowDialog.getLatestDialog();
        assertTrue(abnormal.<TextView>findViewById(R.id.weight_value_tv).getText().toString().startsWith("+16.4"));
        // Until the change is confirmed, only the earlier record exists.
        assertEquals(1, RecordApi.records.get(a.id).size());
        abnormal.findViewById(R.id.btn_myself).performClick();
        waitFor(() -> RecordApi.records.get(a.id).size() == 2);
        assertEquals(70.2, RecordApi.records.get(a.id).get(1).weight, 0.001);
    }

    @Test
    public void bluetoothOffGivesTheAppsMessage() {
        member();
        // Bluetooth is turned off before the weighing screen opens, so the screen starts with it
        // off.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        weighScreen(R.id.btn_lx);
        // The app answers with both a toast and a dialog carrying 蓝牙未开启.
        waitFor(() -> "请打开蓝牙！".equals(ShadowToast.getTextOfLatestToast()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        text(dialog.getWindow().getDecorView(), "蓝牙未开启");
    }
}
