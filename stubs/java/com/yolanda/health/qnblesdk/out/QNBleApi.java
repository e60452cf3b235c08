// Stand-in for the QN (Yolanda) scale SDK (com.yolanda.health.qnblesdk.out.QNBleApi) over one
// simulated scale. A run or test weighs with QNBleApi.simulateWeighing(weightKg, impedance): the
// scale wakes, a scan discovers it, and once connected it sends the weight and the figures worked
// out for the connecting user (QNScaleData). Callbacks run on the main looper.
package com.yolanda.health.qnblesdk.out;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yolanda.health.qnblesdk.constant.CheckStatus;
import com.yolanda.health.qnblesdk.listener.QNBleConnectionChangeListener;
import com.yolanda.health.qnblesdk.listener.QNBleDeviceDiscoveryListener;
import com.yolanda.health.qnblesdk.listener.QNDataListener;
import com.yolanda.health.qnblesdk.listener.QNResultCallback;

import java.util.Date;

public class QNBleApi {
    private static final QNBleDevice SCALE = new QNBleDevice("F0:FE:6B:C0:00:01", "QN-Scale");
    private static QNBleApi instance;
    /** The measurement waiting on the scale; the scale is awake while there is one. */
    private static QNScaleStoreData weighing;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final QNConfig config = new QNConfig();
    private final Runnable scanTimeout = () -> stopBleDeviceDiscovery((code, msg) -> { });
    private QNBleDeviceDiscoveryListener discoveryListener;
    private QNBleConnectionChangeListener connectionListener;
    private QNDataListener dataListener;
    private boolean scanning;
    private boolean connected;
    private QNUser user;

    /**
     * The context is ignored, which lets simulateWeighing pass null, while the SDK uses it.
     */
    public static synchronized QNBleApi getInstance(Context context) {
        if (instance == null) {
            instance = new QNBleApi();
        }
        return instance;
    }

    /** Someone steps on the scale; impedance 0 (no skin contact) gives weight and BMI only. */
    public static void simulateWeighing(double weightKg, int impedance) {
        weighing = new QNScaleStoreData(weightKg, impedance);
        QNBleApi api = getInstance(null);
        api.handler.post(api::scaleActs);
    }

    public QNConfig getConfig() {
        return config;
    }

    public void setBleDeviceDiscoveryListener(QNBleDeviceDiscoveryListener listener) {
        discoveryListener = listener;
    }

    public void setBleConnectionChangeListener(QNBleConnectionChangeListener listener) {
        connectionListener = listener;
    }

    public void setDataListener(QNDataListener listener) {
        dataListener = listener;
    }

    /**
     * This always reports OK and takes the height and birthday as given, while the SDK checks the
     * user's data and reports bad values through the callback.
     */
    public QNUser buildUser(String userId, double height, String gender, Date birthday, QNResultCallback callback) {
        callback.onResult(CheckStatus.OK.getCode(), CheckStatus.OK.getMsg());
        return new QNUser(userId, height, gender, birthday);
    }

    /**
     * Only the adapter and a running scan are checked; the location permission and GPS, which the
     * SDK checks unless QNConfig turns that off, are not.
     */
    public void startBleDeviceDiscovery(QNResultCallback callback) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        CheckStatus status = adapter == null || !adapter.isEnabled() ? CheckStatus.ERROR_BLUETOOTH_CLOSED
                : scanning ? CheckStatus.ERROR_SCANNING : CheckStatus.OK;
        callback.onResult(status.getCode(), status.getMsg());
        if (status != CheckStatus.OK) {
            return;
        }
        scanning = true;
        discoveryListener.onStartScan();
        handler.post(this::scaleActs);
        if (config.getScanOutTime() > 0) {
            handler.postDelayed(scanTimeout, config.getScanOutTime());
        }
    }

    public void stopBleDeviceDiscovery(QNResultCallback callback) {
        handler.removeCallbacks(scanTimeout);
        if (scanning) {
            scanning = false;
            if (discoveryListener != null) {
                discoveryListener.onStopScan();
            }
        }
        callback.onResult(CheckStatus.OK.getCode(), CheckStatus.OK.getMsg());
    }

    public void connectDevice(QNBleDevice device, QNUser user, QNResultCallback callback) {
        callback.onResult(CheckStatus.OK.getCode(), CheckStatus.OK.getMsg());
        handler.post(() -> {
            connectionListener.onConnecting(device);
            if (device != SCALE || weighing == null) {
                connectionListener.onConnectError(device, -1);
                return;
            }
            this.user = user;
            connected = true;
            connectionListener.onConnected(device);
            connectionListener.onServiceSearchComplete(device);
            scaleActs();
        });
    }

    public void disconnectDevice(QNBleDevice device, QNResultCallback callback) {
        if (connected) {
            connected = false;
            handler.post(() -> {
                if (connectionListener != null) {
                    connectionListener.onDisconnecting(device);
                    connectionListener.onDisconnected(device);
                }
            });
        }
        callback.onResult(CheckStatus.OK.getCode(), CheckStatus.OK.getMsg());
    }

    /** The scale's side: be discovered by a scan, or send the measurement once connected. */
    private void scaleActs() {
        if (weighing == null) {
            return;
        }
        if (connected) {
            QNScaleStoreData data = weighing;
            weighing = null;
            data.setUser(user);
            dataListener.onGetUnsteadyWeight(SCALE, data.getWeight());
            dataListener.onGetScaleData(SCALE, data.generateScaleData());
        } else if (scanning) {
            discoveryListener.onDeviceDiscover(SCALE);
        }
    }
}
