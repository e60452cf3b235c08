/*
 * Holds one avatar string, null until setAvatar is called.
 */
package com.renletix.healthcheckup.bean;

public class UploadModel {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
