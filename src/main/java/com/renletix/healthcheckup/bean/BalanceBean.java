/*
 * Serializable record of one wallet transaction: an id, two type strings, an income flag, an
 * amount, an order number and state, a color string and two time strings. Each field has a plain
 * getter and setter, with no checks and no conversion.
 */
package com.renletix.healthcheckup.bean;

import java.io.Serializable;

public class BalanceBean implements Serializable {
    private long id;
    private String transactionType;
    private String transactionalType;
    /**
     * The flag, not the sign of money, marks income; nothing here keeps the two consistent.
     */
    private boolean ifIncome;
    /**
     * Stored as a double, so sums carry binary rounding: for example, 0.1 plus 0.2 gives
     * 0.30000000000000004.
     */
    private double money;
    private String orderNo;
    private String orderState;
    /**
     * The color is kept as text and is not parsed here.
     */
    private String typeColor;
    /**
     * date and fetchTime are plain strings with no format enforced, so comparing them as strings
     * does not compare them as times.
     */
    private String date;
    private String fetchTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getTransactionalType() {
        return transactionalType;
    }

    public void setTransactionalType(String transactionalType) {
        this.transactionalType = transactionalType;
    }

    public boolean isIfIncome() {
        return ifIncome;
    }

    public void setIfIncome(boolean ifIncome) {
        this.ifIncome = ifIncome;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getTypeColor() {
        return typeColor;
    }

    public void setTypeColor(String typeColor) {
        this.typeColor = typeColor;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFetchTime() {
        return fetchTime;
    }

    public void setFetchTime(String fetchTime) {
        this.fetchTime = fetchTime;
    }
}
