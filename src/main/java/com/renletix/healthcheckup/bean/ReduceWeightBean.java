/*
 * Holds a weight summary for one indicator: the starting, current, lowest and highest values. Each
 * value is a double paired with a long time field of the same prefix. The fields are plain, with
 * getters and setters and no checks, so nothing here keeps the lowest value at or below the
 * current or highest value.
 */
package com.renletix.healthcheckup.bean;

public class ReduceWeightBean {

    /**
     * originValue: 开始体重
     * originTime: 开始时间
     * currentValue: 当前体重
     * currentTime: 当前时间
     * indicatorName: 指标名称
     * lowestValue: 最低体重
     * lowestTime: 最低体重时间
     * highestValue: 最高体重
     * highestTime: 最高体重时间
     */
    private double originValue;
    /**
     * Time of the origin value; the class does not fix its unit, and an unset value reads as 0.
     */
    private long originTime;
    private double currentValue;
    private long currentTime;
    /**
     * An int code rather than text, so any mapping to a display name happens outside this class.
     */
    private int indicatorName;
    /**
     * Unset doubles read as 0.0, so this class cannot tell a missing lowest value from a real
     * zero.
     */
    private double lowestValue;
    private long lowestTime;
    private double highestValue;
    private long highestTime;

    public int getIndicatorName() {
        return indicatorName;
    }

    public void setIndicatorName(int indicatorName) {
        this.indicatorName = indicatorName;
    }

    public double getOriginValue() {
        return originValue;
    }

    public void setOriginValue(double originValue) {
        this.originValue = originValue;
    }

    public long getOriginTime() {
        return originTime;
    }

    public void setOriginTime(long originTime) {
        this.originTime = originTime;
    }

    public double getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(double currentValue) {
        this.currentValue = currentValue;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public double getLowestValue() {
        return lowestValue;
    }

    public void setLowestValue(double lowestValue) {
        this.lowestValue = lowestValue;
    }

    public long getLowestTime() {
        return lowestTime;
    }

    public void setLowestTime(long lowestTime) {
        this.lowestTime = lowestTime;
    }

    public double getHighestValue() {
        return highestValue;
    }

    public void setHighestValue(double highestValue) {
        this.highestValue = highestValue;
    }

    public long getHighestTime() {
        return highestTime;
    }

    public void setHighestTime(long highestTime) {
        this.highestTime = highestTime;
    }
}
