/*
 * Holds the icon and title resource ids, the MeEnum entry that tells rows apart, and a message
 * count for that row.
 */
package com.renletix.healthcheckup.bean;

import com.renletix.healthcheckup.module.me.MeEnum;

/**
 * A row of the me menu.
 */
public class MeItemBean {
    private int imgResId;
    private int titleResId;
    private MeEnum meEnum;
    /**
     * An int that is 0 by default; nothing here stops it from being negative.
     */
    private int messageCount;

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

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }
}
