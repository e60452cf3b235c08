/*
 * Connects the app to the Hyphenate chat SDK: it logs a user in, opens ChatActivity for a peer,
 * and picks the display name sent with a call. Login results only reach the log, so callers get no
 * success or failure signal. The nickname comes from the shared HTApp.mUserInfo.
 */
package com.renletix.healthcheckup.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.renletix.healthcheckup.chat.ChatActivity;
import com.renletix.healthcheckup.global.HTApp;

public class EaseUtil {

    public static void loginEase(String username, String password) {
        System.currentTimeMillis();
        Log.d("main", "EMClient.getInstance().login");
        try {
            // The outcome arrives through this callback, and each branch only logs. Any exception
            // thrown while starting the login is swallowed by the empty catch.
            EMClient.getInstance().login(username, password, new EMCallBack() {
                @Override
                public void onSuccess() {
                    Log.d("main", "login: onSuccess");
                }

                @Override
                public void onProgress(int progress, String status) {
                    Log.d("main", "login: onProgress");
                }

                @Override
                public void onError(int code, String message) {
                    Log.d("main", "login: onError: " + code);
                }
            });
        } catch (Exception ignore) {
        }

    }

    public static void call(Context context, String emkey, String nickName) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("userId", emkey);
        intent.putExtra("chatType", 1);
        intent.putExtra("KEY_NICK_NAME", nickName);
        context.startActivity(intent);
        Log.d("sulk", "call:" + emkey + " nickName" + nickName);
    }

    public static String getCallNickName() {
        // Prefers the user's name, then the mobile number, and returns an empty string when
        // mUserInfo is null or both fields are empty. For example, an empty name with a non-empty
        // mobile returns the mobile.
        return HTApp.mUserInfo != null && !TextUtils.isEmpty(HTApp.mUserInfo.getName()) ? HTApp.mUserInfo.getName() :
                HTApp.mUserInfo != null && !TextUtils.isEmpty(HTApp.mUserInfo.getMobile())
                        ? HTApp.mUserInfo.getMobile() : "";
    }

}
