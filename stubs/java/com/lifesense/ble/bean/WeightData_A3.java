// Stand-in for the Lifesense BLE SDK (com.lifesense.ble): an A3 fat-scale measurement, with the
// body figures the SDK works out from weight, impedance and the profile stored on the scale.
package com.lifesense.ble.bean;

public class WeightData_A3 {
    private final double weight, impedance, basalMetabolism, bodyFatRatio, bodyWaterRatio,
            muscleMassRatio, boneDensity;
    private final String date;
    private final long utc;

    public WeightData_A3(double weight, double impedance, String date, long utc, double basalMetabolism,
                         double bodyFatRatio, double bodyWaterRatio, double muscleMassRatio, double boneDensity) {
        this.weight = weight;
        this.impedance = impedance;
        this.date = date;
        this.utc = utc;
        this.basalMetabolism = basalMetabolism;
        this.bodyFatRatio = bodyFatRatio;
        this.bodyWaterRatio = bodyWaterRatio;
        this.muscleMassRatio = muscleMassRatio;
        this.boneDensity = boneDensity;
    }

    public double getWeight() {
        return weight;
    }

    public double getImpedance() {
        return impedance;
    }

    /** yyyy-MM-dd HH:mm:ss */
    public String getDate() {
        return date;
    }

    /** Seconds since 1970. */
    public long getUtc() {
        return utc;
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
