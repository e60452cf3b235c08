/*
 * Wraps one KeToneBean as info, which is null until set.
 */
package com.renletix.healthcheckup.bean;

public class KeToneDetailModel {
    KeToneBean info;

    public KeToneBean getInfo() {
        return info;
    }

    public void setInfo(KeToneBean info) {
        this.info = info;
    }
}
