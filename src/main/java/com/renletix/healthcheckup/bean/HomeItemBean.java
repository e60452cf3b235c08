/*
 * Holds two Android resource ids, one for an image and one for a title, plus the HomeEnum entry
 * that tells tiles apart.
 */
package com.renletix.healthcheckup.bean;

import com.renletix.healthcheckup.module.home.HomeEnum;

/**
 * A tile of the home and all-functions grids.
 */
public class HomeItemBean {
    /**
     * Both ids are 0 until set, and 0 is not a valid Android resource id.
     */
    private int imgResId;
    private int titleResId;
    private HomeEnum homeEnum;

    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    public HomeEnum getHomeEnum() {
        return homeEnum;
    }

    public void setHomeEnum(HomeEnum homeEnum) {
        this.homeEnum = homeEnum;
    }
}
