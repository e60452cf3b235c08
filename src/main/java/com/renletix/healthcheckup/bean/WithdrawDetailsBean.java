/*
 * Details of one withdrawal: order number, amount, a numeric and a boolean status, a pay status
 * text, the pay account and two time strings.
 */
package com.renletix.healthcheckup.bean;

public class WithdrawDetailsBean {
    private String orderNo;
    /**
     * A double amount, 0.0 until set.
     */
    private double money;
    /** -1 not approved, 0 under review, 1 paid out */
    private int statusValue;
    /**
     * This boolean status is set apart from statusValue, and nothing here keeps the two in
     * agreement; its getter is isStatus.
     */
    private boolean status;
    /**
     * A text form held alongside the two status fields and stored as given.
     */
    private String payStatus;
    private String payAccount;
    /**
     * Both times are strings and are not parsed here; transactionalTime is null until set.
     */
    private String createTime;
    private String transactionalTime;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getStatusValue() {
        return statusValue;
    }

    public void setStatusValue(int statusValue) {
        this.statusValue = statusValue;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayAccount() {
        return payAccount;
    }

    public void setPayAccount(String payAccount) {
        this.payAccount = payAccount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTransactionalTime() {
        return transactionalTime;
    }

    public void setTransactionalTime(String transactionalTime) {
        this.transactionalTime = transactionalTime;
    }
}
