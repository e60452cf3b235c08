/*
 * One waist and hip record: id, waist, hipline, their ratio and a creation time string.
 */
package com.renletix.healthcheckup.bean;

public class WhrBean {
    private long id;
    private double waist;
    private double hipline;
    /**
     * Stored as given, not computed from waist and hipline; for example, waist 80 and hipline 100
     * go with a ratio of 0.8.
     */
    private double waistHiplineRatio;
    /**
     * createTime is a String here, not a long as in the message beans.
     */
    private String createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getWaist() {
        return waist;
    }

    public void setWaist(double waist) {
        this.waist = waist;
    }

    public double getHipline() {
        return hipline;
    }

    public void setHipline(double hipline) {
        this.hipline = hipline;
    }

    public double getWaistHiplineRatio() {
        return waistHiplineRatio;
    }

    public void setWaistHiplineRatio(double waistHiplineRatio) {
        this.waistHiplineRatio = waistHiplineRatio;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
