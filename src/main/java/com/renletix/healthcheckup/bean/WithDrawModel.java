/*
 * Holds a wallet summary as fields with plain accessors and no logic. It keeps a total amount, a
 * record count, an account string, a name and a list of record beans.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class WithDrawModel {

    private double totalMoney;

    /**
     * Set separately from walletRecords. Nothing here ties it to walletRecords.size().
     */
    private int totalRecord;

    private String account;

    private String trueName;

    /**
     * Starts empty. The getter hands back this list itself, so a caller that adds to it changes
     * the model.
     */
    private List<WithDrawBean> walletRecords  = new ArrayList<>();

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public List<WithDrawBean> getWalletRecords() {
        return walletRecords;
    }

    public void setWalletRecords(List<WithDrawBean> walletRecords) {
        this.walletRecords = walletRecords;
    }
}
