/*
 * Static helpers around the default SPUtils store and the user-profile request. Save and get
 * methods come in pairs for an open id, a separate access token and a tutor flag, and each pair
 * shares one key. requestUsr performs a GET and relays the result to the caller's listener.
 */
package com.renletix.healthcheckup.module.login.util;

import com.blankj.utilcode.util.SPUtils;
import com.renletix.healthcheckup.bean.MeUserModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.UrlManager;

public class LoginUtil {

    public static void saveOpenId(String openid) {
        SPUtils.getInstance().put("WX_KEY_OPEN_ID", openid);
    }

    public static void saveAccessToken(String accesstoken) {
        SPUtils.getInstance().put("WX_KEY_ACCESS_TOKEN", accesstoken);
    }

    /**
     * Reads what saveOpenId wrote; SPUtils returns its default string when nothing was saved.
     */
    public static String getOpenId() {
        return SPUtils.getInstance().getString("WX_KEY_OPEN_ID");
    }

    public static String getAccessToken() {
        return SPUtils.getInstance().getString("WX_KEY_ACCESS_TOKEN");
    }

    public static boolean getIsTutor() {
        // Defaults to false until saveIsTutor has stored the role.
        return SPUtils.getInstance().getBoolean("KEY_IS_TUTOR", false);
    }

    public static void saveIsTutor(boolean isTutor) {
        SPUtils.getInstance().put("KEY_IS_TUTOR", isTutor);
    }

    public static void requestUsr(ICallBackListener<MeUserModel> callBackListener) {
        // Sent with an empty parameter string; with a null listener the request still goes out but
        // its result is dropped.
        HttpGetUtil.get(UrlManager.GET_USER_ACTION, "", new ICallBackListener<MeUserModel>() {
            @Override
            public void onSuccess(int code, MeUserModel data) {
                if (callBackListener != null) {
                    callBackListener.onSuccess(code, data);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (callBackListener != null) {
                    // The error code is passed through, but the message is replaced with a fixed
                    // text, so callers never see errMsg.
                    callBackListener.onFail(errCode, "获取用户信息失败!");
                }
            }
        }, MeUserModel.class);
    }

}
