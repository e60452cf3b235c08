/*
 * One value of a student's indicator comparison, with its status and display color as strings.
 */
package com.renletix.healthcheckup.bean;

public class StudentIndicatorCompareValue {
    /**
     * A double that is 0.0 when unset; status and color stay null until set.
     */
    private double value;
    private String status;
    private String color;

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
