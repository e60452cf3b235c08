/*
 * Holds one history record like the sample above: weight, fat and body-fat ratio as doubles, a
 * creation time, whether the record was entered manually, and a measure type code. The class only
 * stores the values; it does no unit conversion and no checking.
 */
package com.renletix.healthcheckup.bean;

/**
 * [
 * {
 * "bodyFatRatio": 21.3,
 * "createTime": 1544681559000,
 * "fat": 14.1,
 * "id": 103345456999886,
 * "manual": true,
 * "measureType": 10,
 * "weight": 98.7
 * }
 * ]
 **/
public class HistoryRecordItemBean {
    /**
     * id and createTime are longs because the sample values for both are outside the int range.
     */
    private long id;
    private double weight;
    private double bodyFatRatio;
    private double fat;
    private long createTime;
    private boolean manual;
    /**
     * measureType is a bare int code, and this class does not define what its values mean.
     */
    private int measureType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getBodyFatRatio() {
        return bodyFatRatio;
    }

    public void setBodyFatRatio(double bodyFatRatio) {
        this.bodyFatRatio = bodyFatRatio;
    }

    public double getFat() {
        return fat;
    }

    public void setFat(double fat) {
        this.fat = fat;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isManual() {
        return manual;
    }

    public void setManual(boolean manual) {
        this.manual = manual;
    }

    public int getMeasureType() {
        return measureType;
    }

    public void setMeasureType(int measureType) {
        this.measureType = measureType;
    }
}
