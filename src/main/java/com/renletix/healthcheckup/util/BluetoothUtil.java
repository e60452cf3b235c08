/*
 * Stops both Bluetooth libraries: LsBleManager stops scanning and its data-receive service, then
 * BleManager disconnects all devices and is destroyed.
 */
package com.renletix.healthcheckup.util;

import cn.com.bodivis.scalelib.BleManager;

import com.lifesense.ble.LsBleManager;

public class BluetoothUtil {

    public static void stopBlueToothService() {
        //lifesense 蓝牙
        LsBleManager.getInstance().stopSearch();
        LsBleManager.getInstance().stopDataReceiveService();
        //scalelib 蓝牙
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }
}
