/*
 * Holds one banner's picture address and the address it points to, as plain get/set fields.
 */
package com.renletix.healthcheckup.module.home.bean;

public class BannerBean {
    private String imageUrl;
    private String url;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
