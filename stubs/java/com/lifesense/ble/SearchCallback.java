// Stand-in for the Lifesense BLE SDK (com.lifesense.ble): search results (main thread).
package com.lifesense.ble;

import android.bluetooth.BluetoothDevice;

import com.lifesense.ble.bean.LsDeviceInfo;

public abstract class SearchCallback {
    public abstract void onSearchResults(LsDeviceInfo lsDeviceInfo);

    public void onSystemBindedDevice(BluetoothDevice bluetoothDevice) {
    }

    public void onSystemConnectedDevice(String deviceName, String macAddress) {
    }
}
