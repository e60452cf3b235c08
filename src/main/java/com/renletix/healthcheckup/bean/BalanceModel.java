/*
 * Groups a total amount, a record count and a list of wallet records.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class BalanceModel {
    private double totalMoney;
    private int totalRecord;
    /**
     * Starts as an empty list rather than null, so it can be iterated before setWalletRecords is
     * called; the setter can still store null. totalRecord is set on its own and need not equal
     * this list's size.
     */
    private List<BalanceBean> walletRecords = new ArrayList<>();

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

    public List<BalanceBean> getWalletRecords() {
        return walletRecords;
    }

    public void setWalletRecords(List<BalanceBean> walletRecords) {
        this.walletRecords = walletRecords;
    }
}
