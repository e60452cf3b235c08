// Stand-in for the Lifesense BLE SDK (com.lifesense.ble.LsBleManager) over one simulated A3 fat
// scale. A run or test weighs with LsBleManager.simulateWeighing(weightKg, impedance, heightCm,
// age, male) (the profile is the one stored on the scale): the scale wakes, a search finds it, and
// once it is a measure device of the data-receive service it connects, sends the measurement with
// the body figures worked out (BodyComposition) and disconnects. Callbacks run on the main looper.
package com.lifesense.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.com.bodivis.scalelib.scale.BodyComposition;

import com.lifesense.ble.bean.LsDeviceInfo;
import com.lifesense.ble.bean.PairedConfirmInfo;
import com.lifesense.ble.bean.WeightData_A3;
import com.lifesense.ble.bean.constant.BroadcastType;
import com.lifesense.ble.bean.constant.DeviceConnectState;
import com.lifesense.ble.bean.constant.DeviceRegisterState;
import com.lifesense.ble.bean.constant.DeviceType;
import com.lifesense.ble.bean.constant.ManagerStatus;
import com.lifesense.ble.bean.constant.OperationCommand;
import com.lifesense.ble.bean.constant.PairedConfirmState;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LsBleManager {
    private static final String SCALE_MAC = "C8:FD:19:30:00:01";
    private static LsBleManager instance;
    /** The measurement waiting on the scale; the scale is awake while there is one. */
    private static WeightData_A3 weighing;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LsDeviceInfo> measureDevices = new ArrayList<>();
    private Context context;
    private ManagerStatus status = ManagerStatus.FREE;
    private SearchCallback searchCallback;
    private ReceiveDataCallback dataCallback;
    private boolean connected;
    private LsDeviceInfo pairing;
    private PairCallback pairCallback;

    public static synchronized LsBleManager getInstance() {
        if (instance == null) {
            instance = new LsBleManager();
        }
        return instance;
    }

    /** Someone steps on the scale. */
    public static void simulateWeighing(double weightKg, double impedance, double heightCm, int age, boolean male) {
        BodyComposition b = new BodyComposition(weightKg, impedance, heightCm, age, male);
        long now = System.currentTimeMillis();
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(now));
        weighing = new WeightData_A3(weightKg, impedance, date, now / 1000, b.bmr, b.fatRatio, b.waterRatio,
                b.muscleRatio, b.boneMass);
        LsBleManager m = getInstance();
        m.handler.post(m::scaleActs);
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean hasInitialized() {
        return context != null;
    }

    public boolean isSupportLowEnergy() {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    public boolean isOpenBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public ManagerStatus getLsBleManagerStatus() {
        return status;
    }

    /**
     * The types and broadcastType arguments are ignored, and the search can report only the one
     * simulated scale, once per search and only while a weighing is pending. The Lifesense SDK's
     * search instead reports the Bluetooth LE devices of the requested types that it actually
     * finds.
     */
    public boolean searchLsDevice(SearchCallback callback, List<DeviceType> types, BroadcastType broadcastType) {
        if (status != ManagerStatus.FREE || !isOpenBluetooth()) {
            return false;
        }
        status = ManagerStatus.DEVICE_SEARCH;
        searchCallback = callback;
        handler.post(this::scaleActs);
        return true;
    }

    public void stopSearch() {
        if (status == ManagerStatus.DEVICE_SEARCH) {
            status = ManagerStatus.FREE;
        }
        searchCallback = null;
    }

    /**
     * No Bluetooth link is made here: the device-ID request is posted straight back to the
     * callback, and the later steps depend only on the app's calls. In the Lifesense SDK, pairing
     * is carried out with the device over Bluetooth LE.
     */
    public void pairingWithDevice(LsDeviceInfo device, PairCallback callback) {
        pairing = device;
        pairCallback = callback;
        handler.post(() -> callback.onDeviceOperationCommandUpdate(device.getMacAddress(), OperationCommand.CMD_DEVICE_ID, null));
    }

    public void registeringDeviceID(String macAddress, String deviceId, DeviceRegisterState state) {
        if (pairing != null && pairing.getMacAddress().equals(macAddress)) {
            pairing.setDeviceId(deviceId);
            pairing.setRegisterStatus(1);
            PairCallback callback = pairCallback;
            handler.post(() -> callback.onDeviceOperationCommandUpdate(macAddress, OperationCommand.CMD_PAIRED_CONFIRM, null));
        }
    }

    public void inputOperationCommand(String macAddress, OperationCommand command, Object data) {
        if (command == OperationCommand.CMD_PAIRED_CONFIRM && pairing != null && pairing.getMacAddress().equals(macAddress)) {
            boolean ok = ((PairedConfirmInfo) data).getConfirmState() == PairedConfirmState.PAIRING_SUCCESS;
            LsDeviceInfo device = pairing;
            PairCallback callback = pairCallback;
            device.setPairStatus(ok ? 0 : 1);
            pairing = null;
            handler.post(() -> callback.onPairResults(device, ok ? 0 : -1));
        }
    }

    public DeviceConnectState checkDeviceConnectState(String macAddress) {
        return connected && SCALE_MAC.equals(macAddress) ? DeviceConnectState.CONNECTED_SUCCESS : DeviceConnectState.DISCONNECTED;
    }

    public void registerDataSyncCallback(ReceiveDataCallback callback) {
        dataCallback = callback;
    }

    public void setMeasureDevice(List<LsDeviceInfo> devices) {
        measureDevices.clear();
        if (devices != null) {
            measureDevices.addAll(devices);
        }
    }

    public void addMeasureDevice(LsDeviceInfo device) {
        measureDevices.add(device);
    }

    public boolean startDataReceiveService(ReceiveDataCallback callback) {
        if (status == ManagerStatus.DEVICE_SEARCH) {
            return false;
        }
        status = ManagerStatus.DATA_RECEIVE;
        dataCallback = callback;
        handler.post(this::scaleActs);
        return true;
    }

    public void stopDataReceiveService() {
        if (status == ManagerStatus.DATA_RECEIVE) {
            status = ManagerStatus.FREE;
        }
        dataCallback = null;
        connected = false;
    }

    /** The scale's side: advertise to a search, or connect, send and disconnect when measured. */
    private void scaleActs() {
        if (weighing == null) {
            return;
        }
        if (status == ManagerStatus.DEVICE_SEARCH && searchCallback != null) {
            SearchCallback callback = searchCallback;
            searchCallback = null;
            callback.onSearchResults(new LsDeviceInfo("S3 Fat Scale", SCALE_MAC, "A3", "LS202", 0));
        } else if (status == ManagerStatus.DATA_RECEIVE && dataCallback != null && measures()) {
            WeightData_A3 data = weighing;
            weighing = null;
            connected = true;
            dataCallback.onDeviceConnectStateChange(DeviceConnectState.CONNECTED_SUCCESS, SCALE_MAC);
            if (dataCallback != null) {
                dataCallback.onReceiveWeightData_A3(data);
            }
            connected = false;
            if (dataCallback != null) {
                dataCallback.onDeviceConnectStateChange(DeviceConnectState.DISCONNECTED, SCALE_MAC);
            }
        }
    }

    private boolean measures() {
        for (LsDeviceInfo device : measureDevices) {
            if (SCALE_MAC.equals(device.getMacAddress())) {
                return true;
            }
        }
        return false;
    }
}
