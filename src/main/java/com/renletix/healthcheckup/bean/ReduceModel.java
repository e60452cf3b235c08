/*
 * Wraps one ReduceNotFinishBean under fatLossPlan; it stays null until setFatLossPlan is called.
 */
package com.renletix.healthcheckup.bean;

/**
 * 减脂计划
 */
public class ReduceModel {
    ReduceNotFinishBean fatLossPlan;

    public ReduceNotFinishBean getFatLossPlan() {
        return fatLossPlan;
    }

    public void setFatLossPlan(ReduceNotFinishBean fatLossPlan) {
        this.fatLossPlan = fatLossPlan;
    }
}
