/*
 * Holds one plan's id, state code, days used, expected weight loss, start and end time strings,
 * and a flag that the list sets locally.
 */
package com.renletix.healthcheckup.bean;

public class PlanNotFinishBean {
    private long id;
    /** -1 unfinished, 0 running, 1 finished */
    private int status;
    private int usedDays;
    /**
     * A double stored as given, with no check against usedDays or status.
     */
    private double exceptReduceWeight;
    /**
     * Both times are text and are not parsed here.
     */
    private String startTime;
    private String endTime;
    /** set by the list for the running plan, not sent */
    private boolean planing;

    /**
     * status and planing are separate fields, and setting one does not change the other. A bean
     * can therefore have status 0 while planing is still false, until the list marks it.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUsedDays() {
        return usedDays;
    }

    public void setUsedDays(int usedDays) {
        this.usedDays = usedDays;
    }

    public double getExceptReduceWeight() {
        return exceptReduceWeight;
    }

    public void setExceptReduceWeight(double exceptReduceWeight) {
        this.exceptReduceWeight = exceptReduceWeight;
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

    public boolean isPlaning() {
        return planing;
    }

    public void setPlaning(boolean planing) {
        this.planing = planing;
    }
}
