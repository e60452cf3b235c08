/*
 * Carries a single share count as a long, which the presenter passes to the view after a share
 * succeeds.
 */
package com.renletix.healthcheckup.module.dynamic.bean;

public class ShareModel {
    private long totalShare;

    public long getTotalShare() {
        return totalShare;
    }

    public void setTotalShare(long totalShare) {
        this.totalShare = totalShare;
    }
}
