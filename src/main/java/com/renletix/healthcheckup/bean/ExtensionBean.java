/*
 * Holds one item's id, title, image address, price and origin string, each behind a plain getter
 * and setter.
 */
package com.renletix.healthcheckup.bean;

public class ExtensionBean {
    private long itemId;
    private String title;
    private String imgUrl;
    /**
     * Stored as a double, so a price such as 19.9 is kept as a nearby binary value; any rounding
     * for display is left to the callers.
     */
    private double price;
    private String origin;

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }
}
