/*
 * Serializable holder of two strings, an image address and a link address, each with a plain
 * getter and setter and no checks.
 */
package com.renletix.healthcheckup.bean;

import java.io.Serializable;

/**
 * Start-page and notice-page ad.
 */
public class ActionPageBean implements Serializable {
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
