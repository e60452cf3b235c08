/*
 * One point of the weight chart: the weight value, its time, and the label text for the point.
 */
package com.renletix.healthcheckup.tutor.student.detail.bean;

/**
 * A point of the student's weight chart.
 */
public class ReduceWeightItemBean {
    /**
     * A double, so fractional weights keep their decimals.
     */
    private double value;
    private long weightTime;
    /**
     * Label text stored with the point, separate from the numeric value.
     */
    private String showText;

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public long getWeightTime() {
        return weightTime;
    }

    public void setWeightTime(long weightTime) {
        this.weightTime = weightTime;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }
}
