// Stand-in for the Lifesense BLE SDK (com.lifesense.ble): the app's answer to a pairing.
package com.lifesense.ble.bean.constant;

public enum PairedConfirmState {
    PAIRING_SUCCESS, PAIRING_FAILED
}
