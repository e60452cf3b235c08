// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMClient): sign-in and the chat
// manager, held in memory (an account's first sign-in sets its password). A run or test has
// someone write to the signed-in user with EMClient.simulateReceivedText(from, text).
// Callbacks run on the main looper.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMClient {
    static final int INVALID_USER_NAME = 101;
    static final int INVALID_PASSWORD = 102;
    static final int USER_ALREADY_LOGIN = 200;
    static final int USER_NOT_LOGIN = 201;
    static final int USER_AUTHENTICATION_FAILED = 202;
    private static EMClient instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> passwords = new HashMap<>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private volatile String currentUser;

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    /** Someone sends the signed-in user a text message. */
    public static void simulateReceivedText(String from, String text) {
        EMClient c = getInstance();
        if (c.currentUser == null) {
            return;
        }
        EMMessage m = EMMessage.createTxtSendMessage(text, c.currentUser);
        m.setFrom(from);
        c.chatManager.deliver(m.received());
    }

    void post(Runnable r) {
        handler.post(r);
    }

    public void login(String username, String password, EMCallBack callback) {
        post(() -> {
            if (TextUtils.isEmpty(username)) {
                callback.onError(INVALID_USER_NAME, "Invalid user name");
            } else if (TextUtils.isEmpty(password)) {
                callback.onError(INVALID_PASSWORD, "Invalid password");
            } else if (currentUser != null) {
                callback.onError(USER_ALREADY_LOGIN, "User is already login");
            } else if (passwords.containsKey(username) && !passwords.get(username).equals(password)) {
                callback.onError(USER_AUTHENTICATION_FAILED, "User authentication failed");
            } else {
                passwords.put(username, password);
                currentUser = username;
                callback.onSuccess();
            }
        });
    }

    /**
     * The unbindToken argument is ignored, and the sign-out always succeeds.
     */
    public void logout(boolean unbindToken, EMCallBack callback) {
        post(() -> {
            currentUser = null;
            callback.onSuccess();
        });
    }

    /**
     * Only the current in-memory sign-in counts, while the SDK also remembers a sign-in across app
     * restarts.
     */
    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
