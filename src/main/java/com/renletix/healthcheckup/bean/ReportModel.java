/*
 * Holds one body-measurement report: the time and weight, status and body-type text, reduction
 * amounts, a score, measurement flags, a progress value, advice text, and two lists of indicator
 * beans. Every field is package-private with a getter and a setter and no checks.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class ReportModel {
    /**
     * A long timestamp whose unit is not fixed here; it reads as 0 when unset.
     */
    long createTime;
    double weight;
    String weightStatus;
    String somatotype;
    double reduceFat;
    double reduceWeight;
    /**
     * Kept as a String, so callers parse it or show it as text; it is null when unset.
     */
    String healthScore;

    /**
     * manual defaults to false and measureType to 0; the class attaches no meaning to either
     * value.
     */
    boolean manual;
    int measureType;

    /**
     * A plain double with no range enforced here, so any bounds for the bar are up to the caller.
     */
    double progressBarValue;
    String tutorAdvice;

    /**
     * Both lists start empty, so a new report gives empty lists rather than null, though the
     * setters may still store null.
     */
    List<ReportIndexBean> indicators = new ArrayList<>();
    List<ReportIndicatorCompareBean> indicatorCompare = new ArrayList<>();

    public List<ReportIndexBean> getIndicators() {
        return indicators;
    }

    public void setIndicators(List<ReportIndexBean> indicators) {
        this.indicators = indicators;
    }

    public double getReduceWeight() {
        return reduceWeight;
    }

    public void setReduceWeight(double reduceWeight) {
        this.reduceWeight = reduceWeight;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getReduceFat() {
        return reduceFat;
    }

    public void setReduceFat(double reduceFat) {
        this.reduceFat = reduceFat;
    }

    public List<ReportIndicatorCompareBean> getIndicatorCompare() {
        return indicatorCompare;
    }

    public void setIndicatorCompare(List<ReportIndicatorCompareBean> indicatorCompare) {
        this.indicatorCompare = indicatorCompare;
    }

    public String getWeightStatus() {
        return weightStatus;
    }

    public void setWeightStatus(String weightStatus) {
        this.weightStatus = weightStatus;
    }

    public String getHealthScore() {
        return healthScore;
    }

    public void setHealthScore(String healthScore) {
        this.healthScore = healthScore;
    }

    public boolean isManual() {
        return manual;
    }

    public void setManual(boolean manual) {
        this.manual = manual;
    }

    public int getMeasureType() {
        return measureType;
    }

    public void setMeasureType(int measureType) {
        this.measureType = measureType;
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

    public String getTutorAdvice() {
        return tutorAdvice;
    }

    public void setTutorAdvice(String tutorAdvice) {
        this.tutorAdvice = tutorAdvice;
    }
}
