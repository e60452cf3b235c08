// Stand-in for the Lifesense BLE SDK (com.lifesense.ble): steps a pairing asks the app for.
package com.lifesense.ble.bean.constant;

public enum OperationCommand {
    CMD_DEVICE_ID, CMD_PAIRED_CONFIRM
}
