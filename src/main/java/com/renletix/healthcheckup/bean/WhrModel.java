/*
 * Holds a record count and a list of beans, and the list starts empty. The count is an int set on
 * its own, so nothing keeps it equal to the list's size, and it reads 0 until set.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class WhrModel {

    int totalWaistHipRatioRecord;

    List<WhrBean> waistHipRatioList = new ArrayList<>();

    public int getTotalWaistHipRatioRecord() {
        return totalWaistHipRatioRecord;
    }

    public void setTotalWaistHipRatioRecord(int totalWaistHipRatioRecord) {
        this.totalWaistHipRatioRecord = totalWaistHipRatioRecord;
    }

    public List<WhrBean> getWaistHipRatioList() {
        return waistHipRatioList;
    }

    public void setWaistHipRatioList(List<WhrBean> waistHipRatioList) {
        this.waistHipRatioList = waistHipRatioList;
    }
}
