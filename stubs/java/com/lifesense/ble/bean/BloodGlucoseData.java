// Stand-in for the Lifesense BLE SDK (com.lifesense.ble): data of a device kind the simulated
// scale never sends.
package com.lifesense.ble.bean;

public class BloodGlucoseData {
}
