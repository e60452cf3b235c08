/*
 * Wraps a single PlanDetailFatLossBean reached through getFatLossPlan; the field stays null until
 * setFatLossPlan is called.
 */
package com.renletix.healthcheckup.bean;

public class PlanDetailModel {
    private PlanDetailFatLossBean fatLossPlan;

    public PlanDetailFatLossBean getFatLossPlan() {
        return fatLossPlan;
    }

    public void setFatLossPlan(PlanDetailFatLossBean fatLossPlan) {
        this.fatLossPlan = fatLossPlan;
    }
}
