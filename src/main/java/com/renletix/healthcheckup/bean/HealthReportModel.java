/*
 * Wraps one HealthReportInfo as info, which is null until set, so check it before reading.
 */
package com.renletix.healthcheckup.bean;

public class HealthReportModel {
    HealthReportInfo info;

    public HealthReportInfo getInfo() {
        return info;
    }

    public void setInfo(HealthReportInfo info) {
        this.info = info;
    }
}
