// Stand-in for the Lifesense BLE SDK (com.lifesense.ble): state of a phone-call reminder service.
package com.lifesense.ble.bean.constant;

public enum CallerServiceState {
    AVAILABLE, UNAVAILABLE
}
