/*
 * Holds one indicator's name, numeric value, status text, color, description and suggestion, plus
 * the list of ranges that make up its scale. Each field has a plain getter and setter.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One body indicator with its value, status and the colored status ranges of its scale.
 */
public class BodyIndicatorBean {
    private String indicator;
    /**
     * status and color are set separately from value; nothing in this class derives them from
     * value or from the ranges in colorAndStatus.
     */
    private double value;
    private String status;
    private String color;
    private String indicatorDescription;
    private String suggest;
    /**
     * Empty list, not null, until it is replaced. The getter returns this list itself, so adding
     * to the returned list changes this bean.
     */
    private List<BodyIndicatorColorStatusBean> colorAndStatus = new ArrayList<>();
    /** set by the waist-hip screen, not sent */
    private boolean fromWhr;

    /**
     * Every getter returns the stored field unchanged, and a field stays null or zero until its
     * setter is called.
     */
    public String getIndicator() {
        return indicator;
    }

    public void setIndicator(String indicator) {
        this.indicator = indicator;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getIndicatorDescription() {
        return indicatorDescription;
    }

    public void setIndicatorDescription(String indicatorDescription) {
        this.indicatorDescription = indicatorDescription;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public List<BodyIndicatorColorStatusBean> getColorAndStatus() {
        return colorAndStatus;
    }

    public void setColorAndStatus(List<BodyIndicatorColorStatusBean> colorAndStatus) {
        this.colorAndStatus = colorAndStatus;
    }

    public boolean isFromWhr() {
        return fromWhr;
    }

    public void setFromWhr(boolean fromWhr) {
        this.fromWhr = fromWhr;
    }
}
