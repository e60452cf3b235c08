/*
 * Pairs a measure-status flag with an origin weight kept as a String; both are plain fields with
 * getters and setters.
 */
package com.renletix.healthcheckup.bean;

/**
 * 测量的状态和初始的体重
 */
public class PlanMeasureModel {
    /**
     * Defaults to false until setMeasureStatus is called.
     */
    private boolean measureStatus;
    private String originWeight;

    public boolean isMeasureStatus() {
        return measureStatus;
    }

    public void setMeasureStatus(boolean measureStatus) {
        this.measureStatus = measureStatus;
    }

    public String getOriginWeight() {
        return originWeight;
    }

    public void setOriginWeight(String originWeight) {
        this.originWeight = originWeight;
    }
}
