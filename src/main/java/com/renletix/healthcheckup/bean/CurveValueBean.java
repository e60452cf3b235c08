/*
 * One point of a curve: a long date and a float value.
 */
package com.renletix.healthcheckup.bean;

public class CurveValueBean {
    /**
     * A long number rather than a text date; 0 until set.
     */
    private long date;
    private float value;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
