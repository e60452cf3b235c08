/*
 * Pairs two int ids, one for the image and one for the title, with a MeEnum value.
 */
package com.renletix.healthcheckup.bean;

import com.renletix.healthcheckup.module.me.MeEnum;

/**
 * A tile of the tutor's me menu.
 */
public class TMeItemBean {
    private int imgResId;
    /**
     * Both ids are plain ints and are 0 until set; meEnum stays null until set.
     */
    private int titleResId;
    private MeEnum meEnum;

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

    public MeEnum getMeEnum() {
        return meEnum;
    }

    public void setMeEnum(MeEnum meEnum) {
        this.meEnum = meEnum;
    }
}
