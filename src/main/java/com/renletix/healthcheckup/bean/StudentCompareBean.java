/*
 * Describes a comparison between two measurements: the earlier and current creation times, a day
 * count, and per-indicator comparison entries.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class StudentCompareBean {

    private long beforeCreateTime;
    private long currentCreateTime;
    /**
     * Stored on its own rather than computed from the two times, so it can disagree with them if
     * the fields are set separately.
     */
    private int days;
    /**
     * Starts empty; each entry is a StudentIndicatorCompare.
     */
    private List<StudentIndicatorCompare> indicatorCompare = new ArrayList<>();

    public long getBeforeCreateTime() {
        return beforeCreateTime;
    }

    public void setBeforeCreateTime(long beforeCreateTime) {
        this.beforeCreateTime = beforeCreateTime;
    }

    public long getCurrentCreateTime() {
        return currentCreateTime;
    }

    public void setCurrentCreateTime(long currentCreateTime) {
        this.currentCreateTime = currentCreateTime;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public List<StudentIndicatorCompare> getIndicatorCompare() {
        return indicatorCompare;
    }

    public void setIndicatorCompare(List<StudentIndicatorCompare> indicatorCompare) {
        this.indicatorCompare = indicatorCompare;
    }
}
