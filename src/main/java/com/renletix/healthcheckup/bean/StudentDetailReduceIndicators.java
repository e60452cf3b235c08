/*
 * Describes the change in one indicator: an int indicator code, the amount, a direction and an
 * arrow color.
 */
package com.renletix.healthcheckup.bean;

public class StudentDetailReduceIndicators {
    /**
     * indicatorName: 11, // 指标名称
     * reduceValue: 1.11, // 减少量
     * reduceStatus: -1, // 增加还是减少 -1 下降，1 上升
     * color: 'green' // 箭头颜色 green 绿色
     */
    int indicatorName;
    /**
     * A boxed Double, so unlike the primitive fields it can be null when no amount is given.
     */
    Double reduceValue;
    /**
     * Per the notes above, -1 means down and 1 means up; an unset value reads as 0, which matches
     * neither.
     */
    int reduceStatus;
    String color;

    public int getIndicatorName() {
        return indicatorName;
    }

    public void setIndicatorName(int indicatorName) {
        this.indicatorName = indicatorName;
    }

    public Double getReduceValue() {
        return reduceValue;
    }

    public void setReduceValue(Double reduceValue) {
        this.reduceValue = reduceValue;
    }

    public int getReduceStatus() {
        return reduceStatus;
    }

    public void setReduceStatus(int reduceStatus) {
        this.reduceStatus = reduceStatus;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
