/*
 * Holds one bill's order number, time and amount as package-private fields with pass-through
 * accessors. The time stays a String, so no parsing or format check happens here.
 */
package com.renletix.healthcheckup.bean;

public class WithdrawBillDetailsBean {

    String orderNo;//订单号

    String transactionalTime;//交易时间

    double money;//金额

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getTransactionalTime() {
        return transactionalTime;
    }

    public void setTransactionalTime(String transactionalTime) {
        this.transactionalTime = transactionalTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
