// Stand-in for the Lifesense BLE SDK (com.lifesense.ble): kinds of device a search looks for.
package com.lifesense.ble.bean.constant;

public enum DeviceType {
    SPHYGMOMANOMETER, FAT_SCALE, WEIGHT_SCALE, HEIGHT_RULER, PEDOMETER, KITCHEN_SCALE, BLOOD_GLUCOSE_METER, UNKNOWN
}
