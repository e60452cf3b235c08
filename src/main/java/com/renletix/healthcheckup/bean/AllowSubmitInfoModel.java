/*
 * Wraps one AllowSubmitInfoBean as schemeReportEntrance; callers must null-check it, because
 * nothing here creates a default instance.
 */
package com.renletix.healthcheckup.bean;

public class AllowSubmitInfoModel {
    private AllowSubmitInfoBean schemeReportEntrance;

    public AllowSubmitInfoBean getSchemeReportEntrance() {
        return schemeReportEntrance;
    }

    public void setSchemeReportEntrance(AllowSubmitInfoBean schemeReportEntrance) {
        this.schemeReportEntrance = schemeReportEntrance;
    }
}
