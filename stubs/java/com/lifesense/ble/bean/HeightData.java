// Stand-in for the Lifesense BLE SDK (com.lifesense.ble): a height ruler reading (never sent here).
package com.lifesense.ble.bean;

public class HeightData {
    private double height;

    public double getHeight() {
        return height;
    }
}
