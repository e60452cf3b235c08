/*
 * Bundles a total count with one list of KeToneBean records.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class KeToneModel {
    /**
     * Not derived from info.size(), so the count and the list's size can differ.
     */
    private int total;
    private List<KeToneBean> info = new ArrayList<>();

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<KeToneBean> getInfo() {
        return info;
    }

    public void setInfo(List<KeToneBean> info) {
        this.info = info;
    }
}
