// Stand-in for the Lifesense BLE SDK (com.lifesense.ble): protocol generation of a device.
package com.lifesense.ble.bean.constant;

public enum ProtocolType {
    A2, A3, A6
}
