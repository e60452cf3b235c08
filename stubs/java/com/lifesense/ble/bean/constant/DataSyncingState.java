// Stand-in for the Lifesense BLE SDK (com.lifesense.ble): progress of a history upload.
package com.lifesense.ble.bean.constant;

public enum DataSyncingState {
    START, SYNCING, DONE
}
