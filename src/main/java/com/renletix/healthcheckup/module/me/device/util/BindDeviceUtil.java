/*
 * Keeps the bound device's MAC in the shared preferences from SPUtils under the single key
 * BIND_DEVICE_MAC, so binding, clearing and reading all use the same entry.
 */
package com.renletix.healthcheckup.module.me.device.util;

import com.blankj.utilcode.util.SPUtils;

/**
 *描述        绑定设备帮助类
 */

public class BindDeviceUtil {

    /**
     * 绑定设备
     * @param mac mac
     */
    public static void BindDevice(String mac){

        SPUtils.getInstance().put("BIND_DEVICE_MAC", mac);
    }


    /**
     * 清除绑定信息
     */
    public static void ClearBindDevice(){

        // Clearing writes an empty string instead of removing the key, so getBindDeviceMac returns
        // the same empty default whether the binding was cleared or never made.
        SPUtils.getInstance().put("BIND_DEVICE_MAC", "");
    }

    /**
     * 获取绑定的设备mac
     * @return mac
     */
    public static String getBindDeviceMac(){

        return SPUtils.getInstance().getString("BIND_DEVICE_MAC", "");
    }
}
