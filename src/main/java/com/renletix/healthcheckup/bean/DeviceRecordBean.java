/*
 * Holds one body-composition record like the sample above: a weight, an id, a boolean flag and a
 * set of body metrics. Most metrics are stored as strings, so callers must parse them before doing
 * arithmetic; only weight and resistance are numeric. Nothing here checks ranges or units.
 */
package com.renletix.healthcheckup.bean;

public class DeviceRecordBean {
    /**
     * basalMetabolism : 2184.52
     * bmi : 33.24
     * bodyWaterRatio : 42.31
     * muscleMassRatio : 41.69
     * protein : 17.98
     * weight : 81.727
     * bodyFatRatio : 30.71
     * imp : 52.1
     * boneDensity : 3.00
     * resistance : 465.6
     * appVersion : 1.1.6
     * fat : 14.91
     * visceraFatWeight : 5.16
     * weighingScale : Square
     * id : 111220429379997
     */

    private String basalMetabolism;
    /**
     * String metrics keep the text they were given, so a value like 3.00 keeps its trailing zeros
     * for display. An unset one is null, not zero.
     */
    private String bmi;
    private String bodyFatRatio;
    private String bodyWaterRatio;
    private String muscleMassRatio;
    private String protein;
    private String imp;
    private String boneDensity;
    /**
     * Resistance is a boxed Double, so it is null when unset, and unboxing it without a check
     * throws NullPointerException.
     */
    private Double resistance;
    private String appVersion;

    /**
     * Weight is a primitive double, so an unset weight reads 0.0 and can't be told apart from a
     * real zero. The sample keeps three decimals, as in 81.727.
     */
    private double weight;

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    private String fat;
    private String visceraFatWeight;
    private String weighingScale;

    /**
     * The id needs a long because the sample value is outside the int range. The sample has no
     * entry for myself, which reads false until set.
     */
    private long id;
    private boolean myself;

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getBasalMetabolism() {
        return basalMetabolism;
    }

    public void setBasalMetabolism(String basalMetabolism) {
        this.basalMetabolism = basalMetabolism;
    }

    public String getBodyFatRatio() {
        return bodyFatRatio;
    }

    public void setBodyFatRatio(String bodyFatRatio) {
        this.bodyFatRatio = bodyFatRatio;
    }

    public String getBodyWaterRatio() {
        return bodyWaterRatio;
    }

    public void setBodyWaterRatio(String bodyWaterRatio) {
        this.bodyWaterRatio = bodyWaterRatio;
    }

    public String getMuscleMassRatio() {
        return muscleMassRatio;
    }

    public void setMuscleMassRatio(String muscleMassRatio) {
        this.muscleMassRatio = muscleMassRatio;
    }

    public String getProtein() {
        return protein;
    }

    public void setProtein(String protein) {
        this.protein = protein;
    }

    public String getImp() {
        return imp;
    }

    public void setImp(String imp) {
        this.imp = imp;
    }

    public String getBoneDensity() {
        return boneDensity;
    }

    public void setBoneDensity(String boneDensity) {
        this.boneDensity = boneDensity;
    }

    public Double getResistance() {
        return resistance;
    }

    public void setResistance(Double resistance) {
        this.resistance = resistance;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getFat() {
        return fat;
    }

    public void setFat(String fat) {
        this.fat = fat;
    }

    public String getVisceraFatWeight() {
        return visceraFatWeight;
    }

    public void setVisceraFatWeight(String visceraFatWeight) {
        this.visceraFatWeight = visceraFatWeight;
    }

    public String getWeighingScale() {
        return weighingScale;
    }

    public void setWeighingScale(String weighingScale) {
        this.weighingScale = weighingScale;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isMyself() {
        return myself;
    }

    public void setMyself(boolean myself) {
        this.myself = myself;
    }
}
