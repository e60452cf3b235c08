/*
 * Holds one indexed weight record. It carries weight, body-fat ratio, status text, creation time,
 * an AbnormalWeightBean with abnormal amounts and trends, StudentDetailReduceIndicators entries, a
 * body type, a progress value and tutor advice. Each accessor reads or writes one field, with no
 * checks and no derived values.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class IndexRecordBean {
    //体重(kg)
    private double weight;
    //id
    private long id;
    //体脂率%
    private float bodyFatRatio;
    //体重状态
    private String weightStatus;
    //记录日期,毫秒时间戳
    private long createTime;
    //异常体重数和异常体重的变化率
    private AbnormalWeightBean abnormalWeight;
    //列表查询批注列表项
    private List<StudentDetailReduceIndicators> listReduceIndicator = new ArrayList<>();
    //学员体型
    private String somatotype;
    //进度条数字
    double progressBarValue;
    //导师批注
    private String tutorAdvice;

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * bodyFatRatio is a float while weight is a double, so this value keeps only float precision,
     * and a double must be cast down to pass to the setter.
     */
    public float getBodyFatRatio() {
        return bodyFatRatio;
    }

    public void setBodyFatRatio(float bodyFatRatio) {
        this.bodyFatRatio = bodyFatRatio;
    }

    public String getWeightStatus() {
        return weightStatus;
    }

    public void setWeightStatus(String weightStatus) {
        this.weightStatus = weightStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Only this list starts non-null; abnormalWeight and the string fields stay null until set, so
     * those need a null check before use.
     */
    public List<StudentDetailReduceIndicators> getListReduceIndicator() {
        return listReduceIndicator;
    }

    public void setListReduceIndicator(List<StudentDetailReduceIndicators> listReduceIndicator) {
        this.listReduceIndicator = listReduceIndicator;
    }

    public String getSomatotype() {
        return somatotype;
    }

    public void setSomatotype(String somatotype) {
        this.somatotype = somatotype;
    }

    /**
     * progressBarValue is package-private, unlike the other fields, so classes in this package can
     * change it without calling this setter.
     */
    public double getProgressBarValue() {
        return progressBarValue;
    }

    public void setProgressBarValue(double progressBarValue) {
        this.progressBarValue = progressBarValue;
    }

    public AbnormalWeightBean getAbnormalWeight() {
        return abnormalWeight;
    }

    public void setAbnormalWeight(AbnormalWeightBean abnormalWeight) {
        this.abnormalWeight = abnormalWeight;
    }

    public String getTutorAdvice() {
        return tutorAdvice;
    }

    public void setTutorAdvice(String tutorAdvice) {
        this.tutorAdvice = tutorAdvice;
    }
}
