// Stand-in for the Bodivis scale SDK (cn.com.bodivis.scalelib.BleManager) over one simulated scale.
// A run or test weighs with BleManager.simulateWeighing(name, weightKg, impedance): the scale
// ("VScale": M1 protocol, "BodyMini1": N1) wakes and advertises, a scan finds it, and once
// connected and subscribed it sends its frames (see M1ScalesUtil / N1ScalesUtil) through the
// notify callback; it answers the app's profile write and sleeps after the result. Callbacks run
// on the main looper.
package cn.com.bodivis.scalelib;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import cn.com.bodivis.scalelib.callback.BleGattCallback;
import cn.com.bodivis.scalelib.callback.BleMtuChangedCallback;
import cn.com.bodivis.scalelib.callback.BleNotifyCallback;
import cn.com.bodivis.scalelib.callback.BleScanCallback;
import cn.com.bodivis.scalelib.callback.BleWriteCallback;
import cn.com.bodivis.scalelib.data.BleDevice;
import cn.com.bodivis.scalelib.data.BleScanState;
import cn.com.bodivis.scalelib.exception.BleException;
import cn.com.bodivis.scalelib.scale.M1ScalesUtil;
import cn.com.bodivis.scalelib.scale.N1ScalesUtil;

import java.util.ArrayList;
import java.util.List;

public class BleManager {
    private static final String SCALE_MAC = "D0:B5:C2:90:00:01";
    private static final long SCAN_TIME = 10000;
    private static BleManager instance;
    private static String scaleName = "VScale";
    private static double weight;
    private static int impedance;
    private static boolean awake;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BleDevice> found = new ArrayList<>();
    private final Runnable scanTimeout = this::scanTimedOut;
    private BleScanState scanState = BleScanState.STATE_IDLE;
    private BleScanCallback scanCallback;
    private BleDevice connected;
    private BleGattCallback gattCallback;
    private BleNotifyCallback notifyCallback;
    private boolean profileReceived;

    public static synchronized BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    /** Someone steps on the scale; impedance 0 means no skin contact (the measurement fails). */
    public static void simulateWeighing(String name, double weightKg, int impedanceOhm) {
        scaleName = name;
        weight = weightKg;
        impedance = impedanceOhm;
        awake = true;
        BleManager m = getInstance();
        m.handler.post(m::advertiseOrMeasure);
    }

    /**
     * The application is ignored in this stub, unlike the SDK, whose init sets the manager up with
     * it.
     */
    public void init(Application app) {
    }

    /**
     * This setter and the two after it keep nothing in this stub and only return this, so chained
     * calls still run. The SDK applies these settings.
     */
    public BleManager enableLog(boolean enable) {
        return this;
    }

    public BleManager setMaxConnectCount(int count) {
        return this;
    }

    public BleManager setOperateTimeout(long timeout) {
        return this;
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    public void scan(BleScanCallback callback) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled() || scanState == BleScanState.STATE_SCANNING) {
            callback.onScanStarted(false);
            return;
        }
        scanState = BleScanState.STATE_SCANNING;
        scanCallback = callback;
        found.clear();
        callback.onScanStarted(true);
        handler.post(this::advertiseOrMeasure);
        handler.postDelayed(scanTimeout, SCAN_TIME);
    }

    public void cancelScan() {
        if (scanState != BleScanState.STATE_SCANNING) {
            return;
        }
        scanState = BleScanState.STATE_IDLE;
        handler.removeCallbacks(scanTimeout);
        BleScanCallback callback = scanCallback;
        List<BleDevice> result = new ArrayList<>(found);
        handler.post(() -> callback.onScanFinished(result));
    }

    private void scanTimedOut() {
        scanCallback.onScanFinished(new ArrayList<>(found));
        scanState = BleScanState.STATE_IDLE;
    }

    public void connect(BleDevice device, BleGattCallback callback) {
        handler.post(() -> {
            callback.onStartConnect();
            // Unlike a real connection attempt, this succeeds only for the one simulated scale's
            // address while it is awake. Any other device, or a scale already asleep, fails at
            // once with code 100.
            if (awake && SCALE_MAC.equals(device.getMac())) {
                connected = device;
                gattCallback = callback;
                callback.onConnectSuccess(device, null, 0);
            } else {
                callback.onConnectFail(new BleException(100, "连接超时"));
            }
        });
    }

    public BleDevice convertBleDevice(BluetoothDevice device) {
        return new BleDevice(device.getName(), device.getAddress());
    }

    public void setMtu(BleDevice device, int mtu, BleMtuChangedCallback callback) {
        handler.post(() -> {
            if (connected == null) {
                callback.onSetMTUFailure(new BleException(102, "设备未连接"));
            } else {
                callback.onMtuChanged(Math.min(mtu, 512));
            }
        });
    }

    public void notify(BleDevice device, String serviceUuid, String characteristicUuid, BleNotifyCallback callback) {
        handler.post(() -> {
            if (connected == null) {
                callback.onNotifyFailure(new BleException(102, "设备未连接"));
                return;
            }
            notifyCallback = callback;
            callback.onNotifySuccess();
            advertiseOrMeasure();
        });
    }

    public void write(BleDevice device, String serviceUuid, String characteristicUuid, byte[] data, BleWriteCallback callback) {
        handler.post(() -> {
            if (connected == null) {
                callback.onWriteFailure(new BleException(102, "设备未连接"));
                return;
            }
            callback.onWriteSuccess(1, 1, data);
            boolean m1Profile = (data[0] & 0xFF) == 0xFE && data.length == 5;
            boolean n1Profile = (data[0] & 0xFF) == 0xBC && data[3] == 0x01;
            if (m1Profile || n1Profile) {
                profileReceived = true;
                advertiseOrMeasure();
            }
        });
    }

    public void clearCharacterCallback(BleDevice device) {
        notifyCallback = null;
    }

    public void disconnectAllDevice() {
        if (connected == null) {
            return;
        }
        BleDevice device = connected;
        BleGattCallback callback = gattCallback;
        connected = null;
        gattCallback = null;
        notifyCallback = null;
        profileReceived = false;
        handler.post(() -> callback.onDisConnected(true, device, null, 0));
    }

    public void destroy() {
        handler.removeCallbacks(scanTimeout);
        scanState = BleScanState.STATE_IDLE;
        scanCallback = null;
        disconnectAllDevice();
    }

    /** The scale's side: advertise while scanned for, or send its frames once subscribed. */
    private void advertiseOrMeasure() {
        if (!awake) {
            return;
        }
        if (connected != null && notifyCallback != null) {
            boolean m1 = "VScale".equals(scaleName);
            if (!profileReceived) {
                if (m1) {
                    notifyCallback.onCharacteristicChanged(M1ScalesUtil.weightFrame(weight));
                }
                return;
            }
            awake = false;
            notifyCallback.onCharacteristicChanged(m1 ? M1ScalesUtil.resultFrame(weight, impedance)
                    : N1ScalesUtil.resultFrame(weight, impedance));
        } else if (scanState == BleScanState.STATE_SCANNING && found.isEmpty()) {
            BleDevice device = new BleDevice(scaleName, SCALE_MAC);
            found.add(device);
            scanCallback.onScanning(device);
        }
    }
}
