// Stand-in for the Lifesense BLE SDK (com.lifesense.ble): a user profile stored on a scale.
package com.lifesense.ble.bean;

public class WeightUserInfo {
    private int age;
    private String macAddress;

    public int getAge() {
        return age;
    }

    public String getMacAddress() {
        return macAddress;
    }
}
