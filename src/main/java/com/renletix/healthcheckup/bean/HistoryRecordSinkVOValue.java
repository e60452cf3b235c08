/*
 * Pairs a value kept as text with an int direction code.
 */
package com.renletix.healthcheckup.bean;

public class HistoryRecordSinkVOValue {
    /**
     * A String, so the value keeps its given formatting; it is not parsed here.
     */
    private String value;
    /** -1 or 0 down, 1 up */
    private int status;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
