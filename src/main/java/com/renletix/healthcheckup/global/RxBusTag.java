/*
 * Defines the string tags used as event keys on RxBus, one for each app event. The events include
 * registration and profile edits, login and logout, tab and account switches, blood-sugar unit
 * changes, list refreshes, notice dialogs, unread counts and saving localStorage. Poster and
 * subscriber must use the same constant for an event to arrive.
 */
package com.renletix.healthcheckup.global;

/**
* @描述 RxBus注册的一些tag
*/
public class RxBusTag {
    /**
     * The tag string itself is the key, so no two constants may share a value. Case differs
     * between tags, for example "logout_success" and "LOGIN_SUCCESS", and matching is on the exact
     * string.
     */
    public static final String REGISTER = "register";                       //注册
    public static final String MODIFY_PROFILE = "modify_profile";           //修改了头像

    /**
     * GO_TO_TUTOR and GO_TO_ME are separate keys, so a subscriber listening for one never receives
     * the other.
     */
    public static final String GO_TO_TUTOR = "GO_TO_TUTOR";
    public static final String GO_TO_ME = "GO_TO_ME";                       //去我的

    public static final String TAB_REFRESH = "TAB_REFRESH";                 //切换了tab

    public static final String CHANGE_UNIT = "CHANGE_UNIT";                 //改变了血糖单位
    public static final String REFRESH_KETONE = "REFRESH_KETONE";
    public static final String REFRESH_SAVE_BODY = "REFRESH_SAVE_BODY";
    public static final String REFRESH_MEDICAL_REPORT = "REFRESH_MEDICAL_REPORT";
    public static final String WX_LOGIN = "WX_LOGIN";
    public static final String LOGIN_SUCCESS = "LOGIN_SUCCESS";
    public static final String LOGOUT_SUCCESS = "logout_success";
    public static final String FOLLOW_UNFOLLOW_SUCCESS = "FOLLOW_UNFOLLOW_SUCCESS";
    public static final String CASH_REFRESH = "CASH_REFRESH";                //打赏列表
    public static final String CHANGE_ACCOUNT = "CHANGE_ACCOUNT";                 //切换账号

    public static final String TUTOR_LIST_REFRESH = "TUTOR_LIST_REFRESH";                 //导师列表刷新
    public static final String SHOW_NOTICE_DIALOG = "SHOW_NOTICE_DIALOG";                 //通知开启
    public static final String MODIFY_AUTH = "MODIFY_AUTH";                 //通讯录权限修改
    public static final String NEW_MESSAGE_COUNT = "NEW_MESSAGE_COUNT";                 //更新未读消息

    public static final String SAVE_LOCAL_STORAGE = "SAVE_LOCAL_STORAGE";                 //保存localStorage
    public static final String ON_CLICK_HOME = "ON_CLICK_HOME";                 //首页提醒按钮
    public static final String SELECT_TOPIC = "SELECT_TOPIC";                 //选中话题
    public static final String STUDENT_LIST_REFRESH = "STUDENT_LIST_REFRESH";                 //学生列表刷新
}
