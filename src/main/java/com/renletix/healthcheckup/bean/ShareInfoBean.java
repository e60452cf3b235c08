/*
 * Collects share data: a nickname, a day difference, weight and fat loss amounts, and a list of
 * ShareWeightBean points.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class ShareInfoBean {
    // nickName: 学生昵称
    // differDay: 差
    // weightLoss: 瘦身量
    // fatLoss: 减脂量

    private String nickName;
    /**
     * Whole days as an int, so fractional days cannot be stored here.
     */
    private int differDay;
    /**
     * weightLoss and fatLoss are doubles with no sign rule enforced here, so a gain could be
     * stored as a negative value.
     */
    private double weightLoss;
    private double fatLoss;
    /**
     * Starts empty rather than null.
     */
    private List<ShareWeightBean> shareWeight = new ArrayList<>();

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getDifferDay() {
        return differDay;
    }

    public void setDifferDay(int differDay) {
        this.differDay = differDay;
    }

    public double getWeightLoss() {
        return weightLoss;
    }

    public void setWeightLoss(double weightLoss) {
        this.weightLoss = weightLoss;
    }

    public double getFatLoss() {
        return fatLoss;
    }

    public void setFatLoss(double fatLoss) {
        this.fatLoss = fatLoss;
    }

    public List<ShareWeightBean> getShareWeight() {
        return shareWeight;
    }

    public void setShareWeight(List<ShareWeightBean> shareWeight) {
        this.shareWeight = shareWeight;
    }
}
