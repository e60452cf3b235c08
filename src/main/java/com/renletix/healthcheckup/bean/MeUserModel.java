/*
 * Wraps one MeUserInfo as info, which is null until set, so check it before reading.
 */
package com.renletix.healthcheckup.bean;

public class MeUserModel {
    private MeUserInfo info;

    public MeUserInfo getInfo() {
        return info;
    }

    public void setInfo(MeUserInfo info) {
        this.info = info;
    }
}
