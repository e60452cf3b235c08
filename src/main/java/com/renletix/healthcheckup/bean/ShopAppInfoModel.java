/*
 * Holds four String settings for opening a shop page: a client id, a shop id, a shop address and
 * goods data, each with a getter and a setter.
 */
package com.renletix.healthcheckup.bean;

public class ShopAppInfoModel {

    /**
     * clientId
     * kdtId：店铺 id
     * shopUrl：有赞商城地址
     * goods：商品信息
     */
    private String clientId;
    private String kdtId;
    private String shopUrl;
    /**
     * A single String rather than a list, so any structure inside it must be parsed by the caller.
     */
    private String goods;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getKdtId() {
        return kdtId;
    }

    public void setKdtId(String kdtId) {
        this.kdtId = kdtId;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public String getGoods() {
        return goods;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }
}
