// Stand-in for the Lifesense BLE SDK (com.lifesense.ble): kind of data packet.
package com.lifesense.ble.bean.constant;

public enum PacketProfile {
    UNKNOWN
}
