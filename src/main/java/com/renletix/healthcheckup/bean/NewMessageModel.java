/*
 * Carries a single long count, which is 0 until set.
 */
package com.renletix.healthcheckup.bean;

public class NewMessageModel {
    private long total;

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
