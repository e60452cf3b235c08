// Stand-in for the Lifesense BLE SDK (com.lifesense.ble): kind of user setting written to a device.
package com.lifesense.ble.bean.constant;

public enum ProductUserInfoType {
    UNKNOWN
}
