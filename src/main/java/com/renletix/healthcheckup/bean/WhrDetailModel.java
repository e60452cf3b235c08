/*
 * Holds one BodyIndicatorBean under waistHipRatioDetail. Java allows the field to be declared
 * after its accessors, and it starts null until the setter runs.
 */
package com.renletix.healthcheckup.bean;

public class WhrDetailModel {

    public BodyIndicatorBean getWaistHipRatioDetail() {
        return waistHipRatioDetail;
    }

    public void setWaistHipRatioDetail(BodyIndicatorBean waistHipRatioDetail) {
        this.waistHipRatioDetail = waistHipRatioDetail;
    }

    BodyIndicatorBean waistHipRatioDetail;
}
