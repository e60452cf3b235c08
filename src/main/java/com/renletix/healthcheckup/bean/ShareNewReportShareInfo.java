/*
 * Carries a report for sharing: the creation time, weight, weight and fat reduction, status and
 * body-type text, a score kept as text, and two indicator lists. Its fields have the same names
 * and types as part of ReportModel, leaving out manual, measureType, progressBarValue and
 * tutorAdvice, so a copy between the two maps field by field.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class ShareNewReportShareInfo {

    /**
     * A long timestamp with no unit fixed here; it reads as 0 when unset.
     */
    long createTime;
    double weight;

    double reduceWeight;

    String weightStatus;
    String somatotype;
    double reduceFat;

    /**
     * A String rather than a number, so formatting stays with whoever fills it in.
     */
    String healthScore;
    /**
     * Both lists start empty, and the getters return the live list, so changes made through them
     * show in this object.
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

    public String getSomatotype() {
        return somatotype;
    }

    public void setSomatotype(String somatotype) {
        this.somatotype = somatotype;
    }
}
