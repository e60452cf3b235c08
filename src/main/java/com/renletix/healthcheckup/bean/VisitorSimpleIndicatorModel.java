/*
 * Carries one visitor summary as plain fields with pass-through accessors. It holds a health
 * score, a time value, a weight, a list of report index beans, two status strings and a progress
 * bar value.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class VisitorSimpleIndicatorModel {

    private int sumHealthScore;

    /**
     * A long with no unit set here. The bean stores whatever number it is given and does no time
     * conversion.
     */
    private long currentTime;

    private double weight;

    /**
     * Package-private, unlike most fields around it, so code in the same package can reach it
     * directly. It starts empty, and the setter replaces the list reference instead of copying it.
     */
    List<ReportIndexBean> simpleIndicator = new ArrayList<>();//关键指标

    private String status;

    private String somatotype;

    /**
     * Also package-private. It is a double with no range check, so any value, negative or above
     * the bar's limit, is kept as given.
     */
    double progressBarValue;

    public int getSumHealthScore() {
        return sumHealthScore;
    }

    public void setSumHealthScore(int sumHealthScore) {
        this.sumHealthScore = sumHealthScore;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public List<ReportIndexBean> getSimpleIndicator() {
        return simpleIndicator;
    }

    public void setSimpleIndicator(List<ReportIndexBean> simpleIndicator) {
        this.simpleIndicator = simpleIndicator;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSomatotype() {
        return somatotype;
    }

    public void setSomatotype(String somatotype) {
        this.somatotype = somatotype;
    }

    public double getProgressBarValue() {
        return progressBarValue;
    }

    public void setProgressBarValue(double progressBarValue) {
        this.progressBarValue = progressBarValue;
    }
}
