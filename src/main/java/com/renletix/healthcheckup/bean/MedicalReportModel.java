/*
 * Bundles a total count with a list of MedicalReportBean entries.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class MedicalReportModel {
    /**
     * Set independently of info, so it need not equal info.size().
     */
    private int total;
    private List<MedicalReportBean> info = new ArrayList<>();

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<MedicalReportBean> getInfo() {
        return info;
    }

    public void setInfo(List<MedicalReportBean> info) {
        this.info = info;
    }
}
