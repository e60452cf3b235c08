/*
 * Wraps one RadarInfoBean under info; it stays null until setInfo is called.
 */
package com.renletix.healthcheckup.bean;

/**
 * 雷达报告
 */
public class RadarInfoModel {
    RadarInfoBean info;

    public RadarInfoBean getInfo() {
        return info;
    }

    public void setInfo(RadarInfoBean info) {
        this.info = info;
    }
}
