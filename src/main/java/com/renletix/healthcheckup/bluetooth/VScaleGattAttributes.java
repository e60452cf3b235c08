package com.renletix.healthcheckup.bluetooth;

/**
 * GATT service and characteristic UUIDs of the Bodivis scales: the VScale and the mini scale
 * (BodyMini1), each with a characteristic for the user profile and one for the test result.
 */
public class VScaleGattAttributes {
    public static final String BLE_SCALE_SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb";
    public static final String BLE_SCALE_SET_USER_CHARACTERISTIC_UUID = "0000fff1-0000-1000-8000-00805f9b34fb";
    public static final String BLE_SCALE_TEST_RESULT_CHARACTERISTIC_UUID = "0000fff4-0000-1000-8000-00805f9b34fb";
    public static final String BLE_MINI_SCALE_SERVICE_UUID = "0000ffb0-0000-1000-8000-00805f9b34fb";
    public static final String BLE_MINI_SCALE_SET_USER_CHARACTERISTIC_UUID = "0000ffb1-0000-1000-8000-00805f9b34fb";
    public static final String BLE_MINI_SCALE_TEST_RESULT_CHARACTERISTIC_UUID = "0000ffb2-0000-1000-8000-00805f9b34fb";
}
