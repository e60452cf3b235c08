/*
 * Serializable holder of a plan's state code, rate, target and remaining weights, weight lost,
 * days used and left, and start and end times kept as strings. No field is derived from another,
 * and each getter returns exactly what its setter stored.
 */
package com.renletix.healthcheckup.bean;

import java.io.Serializable;

/**
 * Fat-loss plan detail; passed in an intent to the share screen.
 */
public class PlanDetailFatLossBean implements Serializable {
    /** -1 unfinished, 0 running, 1 finished */
    private int status;
    /**
     * An int with no range checked here.
     */
    private int rate;
    private double targetWeight;
    /**
     * Stored as given and not computed from targetWeight. For example, a target of 60.0 and a gap
     * of 2.5 are two separate numbers, and the caller must keep them consistent.
     */
    private double gapTargetWeight;
    private double reduceWeight;
    /**
     * usedDays and surplusUseDay are independent ints; their sum is not checked against the span
     * from startTime to endTime.
     */
    private int usedDays;
    private int surplusUseDay;
    /**
     * Both times are text and are not parsed here.
     */
    private String startTime;
    private String endTime;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public double getTargetWeight() {
        return targetWeight;
    }

    public void setTargetWeight(double targetWeight) {
        this.targetWeight = targetWeight;
    }

    public double getGapTargetWeight() {
        return gapTargetWeight;
    }

    public void setGapTargetWeight(double gapTargetWeight) {
        this.gapTargetWeight = gapTargetWeight;
    }

    public double getReduceWeight() {
        return reduceWeight;
    }

    public void setReduceWeight(double reduceWeight) {
        this.reduceWeight = reduceWeight;
    }

    public int getUsedDays() {
        return usedDays;
    }

    public void setUsedDays(int usedDays) {
        this.usedDays = usedDays;
    }

    public int getSurplusUseDay() {
        return surplusUseDay;
    }

    public void setSurplusUseDay(int surplusUseDay) {
        this.surplusUseDay = surplusUseDay;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
