/*
 * Collects the SharedPreferences keys for login state, tokens, settings, version checks, bound
 * device and channel lists. It also wraps writing and reading the access token through SPUtils'
 * default instance.
 */
package com.renletix.healthcheckup.global;

import com.blankj.utilcode.util.SPUtils;

/**
 * SharedPreferences 的键
 */
public class SPKey {

    /**
     * Values are stored as keys on the device, so changing a string leaves data saved under the
     * old key unreadable.
     */
    public static final String PHONE = "phone";//手机号码
    public static final String KEY_AGREE_PRIVACY = "AGREE_PRIVACY";//是否同意隐私协议
    public static final String KEY_ACCESS_TOKEN = "KEY_ACCESS_TOKEN";//accessToken
    public static final String KEY_UNIT = "KEY_UNIT";//血糖单位
    public static final String KEY_LAST_SHOW_NOTICE_TIME = "KEY_LAST_SHOW_NOTICE_TIME";//上次显示通知开启弹层的时间
    public static final String KEY_LAST_VERSION = "KEY_LAST_VERSION";//上次的版本号
    public static final String WX_KEY_ACCESS_TOKEN = "WX_KEY_ACCESS_TOKEN";//微信accessToken
    public static final String WX_KEY_OPEN_ID = "WX_KEY_OPEN_ID";//微信openid
    public static final String KEY_IS_TUTOR = "KEY_IS_TUTOR";             //finder是否是一个老师
    public static final String CONTACT_ID = "contactId";
    public static final String IGNORE_VERSION_CODE = "IGNORE_VERSION_CODE";           //忽略的版本号
    public static final String UNSELECTED_CHANNEL_JSON = "unselectChannelJson";           //待定频道列表
    public static final String SELECTED_CHANNEL_JSON = "selectedChannelJson";           //选中的频道列表
    public static final String MY_SELECTED_BALANCE = "MY_SELECTED_BALANCE";
    public static final String BIND_DEVICE_MAC = "BIND_DEVICE_MAC";           //绑定的设备
    public static final String CHOICE_TUTOR_KEY = "CHOICE_TUTOR_KEY";           //选中的导师
    public static final String IS_LOGIN = "isLogin";           //是否登陆
    public static final String KEY_FIRST = "KEY_FIRST";           //是否第一次打开
    /**
     * TOKEN ("access_token") is a different key from KEY_ACCESS_TOKEN. putAccessToken and
     * getAccessToken use only KEY_ACCESS_TOKEN.
     */
    public static final String TOKEN = "access_token";


    /**
     * Writes to the same default SPUtils file that getAccessToken reads.
     */
    public static void putAccessToken(String token) {
        SPUtils.getInstance().put(KEY_ACCESS_TOKEN, token);
    }

    /**
     * If no token was ever stored, the library's default string is returned.
     */
    public static String getAccessToken() {
        return SPUtils.getInstance().getString(KEY_ACCESS_TOKEN);
    }

}
