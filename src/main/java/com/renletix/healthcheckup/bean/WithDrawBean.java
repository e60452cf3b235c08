/*
 * One transaction row: id, transaction type, amount, date, status and color, with type, date,
 * status and color all strings.
 */
package com.renletix.healthcheckup.bean;

public class WithDrawBean {
    private long id;
    private String transactionType;
    /**
     * Money is a double, so amounts such as 0.1 are not exact in binary.
     */
    private double money;
    private String date;
    /**
     * Status and color are strings stored as given; nothing ties one to the other.
     */
    private String status;
    private String color;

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

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
