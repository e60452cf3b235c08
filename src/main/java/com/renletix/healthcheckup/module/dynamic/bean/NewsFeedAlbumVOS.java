/*
 * One album image: a URL and a boolean access flag. Being Serializable, it can go into a Bundle or
 * Intent extra.
 */
package com.renletix.healthcheckup.module.dynamic.bean;

import java.io.Serializable;

public class NewsFeedAlbumVOS implements Serializable {
    private String imgUrl;
    private boolean accessLevel;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isAccessLevel() {
        return accessLevel;
    }

    public void setAccessLevel(boolean accessLevel) {
        this.accessLevel = accessLevel;
    }
}
