/*
 * One shared weight record: the weight, a creation time as a long, and its list of
 * BodyIndicatorBean readings.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class ShareWeightBean {
    private double weight;
    private long createTime;
    /**
     * Starts as an empty list; the getter hands out this same list and the setter replaces it as
     * given.
     */
    private List<BodyIndicatorBean> indicators = new ArrayList<>();

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public List<BodyIndicatorBean> getIndicators() {
        return indicators;
    }

    public void setIndicators(List<BodyIndicatorBean> indicators) {
        this.indicators = indicators;
    }
}
