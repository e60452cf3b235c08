// Stand-in for the QN (Yolanda) scale SDK (com.yolanda.health.qnblesdk): scan events (main thread).
package com.yolanda.health.qnblesdk.listener;

import com.yolanda.health.qnblesdk.out.QNBleDevice;

public interface QNBleDeviceDiscoveryListener {
    void onDeviceDiscover(QNBleDevice device);

    void onStartScan();

    void onStopScan();

    void onScanFail(int errorCode);
}
