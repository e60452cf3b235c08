package com.renletix.healthcheckup.global;

import com.blankj.utilcode.util.SPUtils;
import com.renletix.healthcheckup.http.ApiAction;

import java.util.Arrays;
import java.util.List;

/**
 * Login state kept in SharedPreferences: the login flag, the access token and the phone number.
 */
public class G {

    /** Api actions that are called before there is a token. */
    private static final List<String> NO_TOKEN_ACTIONS = Arrays.asList(ApiAction.REGISTER,
            ApiAction.LOGIN, ApiAction.QUICK_REG, ApiAction.SEND_SMS, ApiAction.CHECK_VERSION,
            ApiAction.LIFE_GetAdByPosition);

    public static boolean isLogin() {
        return SPUtils.getInstance().getBoolean(SPKey.IS_LOGIN, false);
    }

    public static String getToken() {
        return SPKey.getAccessToken();
    }

    public static boolean needToken(String apiAction) {
        return apiAction != null && !NO_TOKEN_ACTIONS.contains(apiAction);
    }

    public static void savePhone(String phone) {
        SPUtils.getInstance().put(SPKey.PHONE, phone);
    }

    public static String getPhone() {
        return SPUtils.getInstance().getString(SPKey.PHONE);
    }
}
