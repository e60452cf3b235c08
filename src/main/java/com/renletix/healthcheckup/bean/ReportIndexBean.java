/*
 * One report indicator row: its name, a numeric value, and a status and color kept as strings.
 */
package com.renletix.healthcheckup.bean;

public class ReportIndexBean {
    private String indicator;
    private double value;
    /**
     * Status and color are free strings stored as given; nothing here checks that they agree with
     * value.
     */
    private String status;
    private String color;

    public String getIndicator() {
        return indicator;
    }

    public void setIndicator(String indicator) {
        this.indicator = indicator;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
