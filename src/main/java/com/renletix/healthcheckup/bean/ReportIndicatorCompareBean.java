/*
 * Compares one indicator's old and new value, with the difference, its direction and a display
 * color, all stored as set.
 */
package com.renletix.healthcheckup.bean;

public class ReportIndicatorCompareBean {
    private String indicatorName;
    private double oldValue;
    /**
     * Nothing here derives interval or status from the two values; for example, oldValue 70.5 and
     * value 68.0 go with interval -2.5 and status -1, and the caller sets all four.
     */
    private double value;
    /** signed difference of value and oldValue */
    private double interval;
    /** 1 up, -1 down */
    private int status;
    /**
     * Color is a plain string, not tied to status here.
     */
    private String color;

    public String getIndicatorName() {
        return indicatorName;
    }

    public void setIndicatorName(String indicatorName) {
        this.indicatorName = indicatorName;
    }

    public double getOldValue() {
        return oldValue;
    }

    public void setOldValue(double oldValue) {
        this.oldValue = oldValue;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public double getInterval() {
        return interval;
    }

    public void setInterval(double interval) {
        this.interval = interval;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
