/*
 * Plain data holder for one commodity: title, picture and item addresses, and two prices.
 */
package com.renletix.healthcheckup.module.mall.bean;

public class CommodityResponseVOBean {
    /**
     * Every field stays null until its setter is called.
     */
    private String title;
    private String pictUrl;
    private String itemUrl;
    /**
     * Both prices are strings, so they must be parsed before any arithmetic or numeric comparison;
     * nothing here checks their format.
     */
    private String zkFinalPrice;
    private String reservePrice;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPictUrl() {
        return pictUrl;
    }

    public void setPictUrl(String pictUrl) {
        this.pictUrl = pictUrl;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public String getZkFinalPrice() {
        return zkFinalPrice;
    }

    public void setZkFinalPrice(String zkFinalPrice) {
        this.zkFinalPrice = zkFinalPrice;
    }

    public String getReservePrice() {
        return reservePrice;
    }

    public void setReservePrice(String reservePrice) {
        this.reservePrice = reservePrice;
    }
}
