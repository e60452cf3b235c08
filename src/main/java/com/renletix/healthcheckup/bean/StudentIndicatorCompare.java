/*
 * Compares one indicator between two measurements. It holds the current and earlier values, the
 * indicator name as text, the difference, an arrow color and a status int.
 */
package com.renletix.healthcheckup.bean;

public class StudentIndicatorCompare {
    /**
     * current: 当前体测值
     * before: 之前体测值
     * indicatorName: 'BMI', // 指标名称
     * interval: 1.11, // 差值，最后显示的时候要取绝对值显示 显示减少的箭头
     * color: 'green' // 箭头颜色 green 绿色
     */
    StudentIndicatorCompareValue current;
    StudentIndicatorCompareValue before;
    /**
     * A String here, unlike the int indicatorName in StudentDetailReduceIndicators.
     */
    String indicatorName;
    /**
     * Per the notes above, the difference may be negative and is shown as its absolute value, so
     * its sign must be read before display or the direction is lost.
     */
    double interval;
    String color;
    /**
     * No meaning for status is fixed in this class; it reads as 0 when unset.
     */
    int status;

    public StudentIndicatorCompareValue getCurrent() {
        return current;
    }

    public void setCurrent(StudentIndicatorCompareValue current) {
        this.current = current;
    }

    public StudentIndicatorCompareValue getBefore() {
        return before;
    }

    public void setBefore(StudentIndicatorCompareValue before) {
        this.before = before;
    }

    public String getIndicatorName() {
        return indicatorName;
    }

    public void setIndicatorName(String indicatorName) {
        this.indicatorName = indicatorName;
    }

    public double getInterval() {
        return interval;
    }

    public void setInterval(double interval) {
        this.interval = interval;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
