/*
 * Holds app-wide constants for request parameters, account and login types, SMS purposes, device
 * types, a contact name and a debounce interval, with no behaviour.
 */
package com.renletix.healthcheckup.global;

/**
* @描述 全局静态常量
*/
public class HTConst {

    public static final String CHANNEL = "ANDROID";                //面向渠道
    public static final String ACCOUNT_TYPE = "MOBILE";    //手机账号
    public static final String ACCOUNT_TYPE_PASSWORD = "PASSWORD";    //密码登陆
    public static final String ACCOUNT_TYPE_WECHAT = "WECHAT";    //微信登陆
    public static final String API_VER = "v1.0";
    public static final String REGISTER_TYPE = "NORMAL";

    public static final String API_KEY = "API_KEY_PLACEHOLDER";
    public static final int ANTI_SHAKE_DURATION = 500;


    /**
     * Codes 1 and 2 tell apart the registration and login purposes of an SMS code.
     */
    public static final int SMS_REG = 1;
    public static final int SMS_LOGIN = 2;

    public static final String HT_CONTACT_NAME = "惠通专线";

    /**
     * Device type codes: 0 for iOS, 1 for Android.
     */
    public static final int DEVICE_IOS = 0;
    public static final int DEVICE_ANDROID = 1;


}
