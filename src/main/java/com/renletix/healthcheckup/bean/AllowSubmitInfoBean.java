/*
 * Records what is already on file before info can be submitted: whether a weight record exists,
 * whether a waist-hip entry exists, and a scheme URL.
 */
package com.renletix.healthcheckup.bean;

public class AllowSubmitInfoBean {
    /**
     * Both flags read false and the URL reads null until set, and no field is checked.
     */
    private boolean haveWeightRecord;
    private boolean haveWaistHipline;
    private String schemeUrl;

    public boolean isHaveWeightRecord() {
        return haveWeightRecord;
    }

    public void setHaveWeightRecord(boolean haveWeightRecord) {
        this.haveWeightRecord = haveWeightRecord;
    }

    public boolean isHaveWaistHipline() {
        return haveWaistHipline;
    }

    public void setHaveWaistHipline(boolean haveWaistHipline) {
        this.haveWaistHipline = haveWaistHipline;
    }

    public String getSchemeUrl() {
        return schemeUrl;
    }

    public void setSchemeUrl(String schemeUrl) {
        this.schemeUrl = schemeUrl;
    }
}
