// Stand-in for the Lifesense BLE SDK (com.lifesense.ble): link state of a measuring device.
package com.lifesense.ble.bean.constant;

public enum DeviceConnectState {
    CONNECTING, CONNECTED_SUCCESS, CONNECTED_FAILED, DISCONNECTED
}
