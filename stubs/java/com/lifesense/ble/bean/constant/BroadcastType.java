// Stand-in for the Lifesense BLE SDK (com.lifesense.ble): which advertisements a search accepts.
package com.lifesense.ble.bean.constant;

public enum BroadcastType {
    ALL
}
