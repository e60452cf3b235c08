/*
 * Wraps one MedicalReportBean in a package-private info field, which is null until set.
 */
package com.renletix.healthcheckup.bean;

public class MedicalReportDetailModel {
    MedicalReportBean info;

    public MedicalReportBean getInfo() {
        return info;
    }

    public void setInfo(MedicalReportBean info) {
        this.info = info;
    }
}
