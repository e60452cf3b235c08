/*
 * Serializable record of one test: an id, an int status and a long test time.
 */
package com.renletix.healthcheckup.bean;

import java.io.Serializable;

public class KeToneBean implements Serializable {
    private long id;
    /** index into KeToneUtil's texts and colors */
    private int testStatus;
    /**
     * A long time value with no unit fixed here; 0 until set.
     */
    private long testTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getTestStatus() {
        return testStatus;
    }

    public void setTestStatus(int testStatus) {
        this.testStatus = testStatus;
    }

    public long getTestTime() {
        return testTime;
    }

    public void setTestTime(long testTime) {
        this.testTime = testTime;
    }
}
