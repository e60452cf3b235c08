/*
 * Fetches the tutor's authentication status with one GET request and passes the parsed
 * AuthStatusModel, or the failure code and message, on to the caller's callback.
 */
package com.renletix.healthcheckup.tutor.me.auth.util;

import com.renletix.healthcheckup.bean.AuthStatusModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;

public class AuthUtil {

    /**
     * Sends an empty string as the request parameter. A null listener is allowed; the result is
     * then simply ignored.
     */
    public static void requestAuth(final ICallBackListener<AuthStatusModel> listener) {
        HttpGetUtil.get(TutorUrlManager.TUTOR_AUTH_STATUS_URL, "", new ICallBackListener<AuthStatusModel>() {
            @Override
            public void onSuccess(int code, AuthStatusModel obj) {
                if (listener != null) {
                    listener.onSuccess(code, obj);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (listener != null) {
                    listener.onFail(code, msg);
                }
            }
        }, AuthStatusModel.class);
    }

}
