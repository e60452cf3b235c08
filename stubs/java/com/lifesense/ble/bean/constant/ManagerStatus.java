// Stand-in for the Lifesense BLE SDK (com.lifesense.ble): what the manager is doing.
package com.lifesense.ble.bean.constant;

public enum ManagerStatus {
    FREE, DEVICE_SEARCH, DATA_RECEIVE
}
