// Stand-in for the Lifesense BLE SDK (com.lifesense.ble): an A2 scale measurement. The simulated
// scale speaks A3, so none is sent.
package com.lifesense.ble.bean;

public class WeightData_A2 {
    private double weight, resistance_1, resistance_2, basalMetabolism, bodyFatRatio, bodyWaterRatio,
            muscleMassRatio, boneDensity;
    private String date;

    public double getWeight() {
        return weight;
    }

    public String getDate() {
        return date;
    }

    public double getResistance_1() {
        return resistance_1;
    }

    public double getResistance_2() {
        return resistance_2;
    }

    public double getBasalMetabolism() {
        return basalMetabolism;
    }

    public double getBodyFatRatio() {
        return bodyFatRatio;
    }

    public double getBodyWaterRatio() {
        return bodyWaterRatio;
    }

    public double getMuscleMassRatio() {
        return muscleMassRatio;
    }

    public double getBoneDensity() {
        return boneDensity;
    }
}
