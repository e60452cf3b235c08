/*
 * Holds an image resource id, a display name and the BleBalanceManager.BleEnum value that the row
 * carries.
 */
package com.renletix.healthcheckup.bean;

import com.renletix.healthcheckup.bluetooth.BleBalanceManager;

/**
 * A scale row of the my-scales list.
 */
public class MyBalanceBean {
    /**
     * 0 until set, which is not a valid Android resource id.
     */
    private int resId;
    private String name;
    private BleBalanceManager.BleEnum bleEnum;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BleBalanceManager.BleEnum getBleEnum() {
        return bleEnum;
    }

    public void setBleEnum(BleBalanceManager.BleEnum bleEnum) {
        this.bleEnum = bleEnum;
    }
}
