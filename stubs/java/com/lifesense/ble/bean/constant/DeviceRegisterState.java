// Stand-in for the Lifesense BLE SDK (com.lifesense.ble): device-ID registration state.
package com.lifesense.ble.bean.constant;

public enum DeviceRegisterState {
    NORMAL_UNREGISTER, REGISTERED
}
