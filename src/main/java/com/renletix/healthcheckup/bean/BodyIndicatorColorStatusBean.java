/*
 * Plain holder for one range: status text, color text and float bounds.
 */
package com.renletix.healthcheckup.bean;

/**
 * One range of an indicator's scale: its status text, color and bounds.
 */
public class BodyIndicatorColorStatusBean {
    private String status;
    private String color;
    /**
     * Nothing here checks that min is at most max or says whether a bound is inclusive. A float
     * keeps about seven significant digits: 18.5 is stored exactly, but 0.1 is not.
     */
    private float min;
    private float max;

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

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
    }
}
