// Stand-in for the chat UI kit (com.hyphenate.easeui): how chat users are shown, by user id:
// usersMap (filled by the app) and extMap (the server's both-sides answers).
package com.hyphenate.easeui.utils;

import android.text.TextUtils;

import com.hyphenate.easeui.model.ConversationUserBean;
import com.hyphenate.easeui.model.EaseUserInfoBean;
import com.hyphenate.easeui.model.HistoryMessageBean;

import java.util.HashMap;
import java.util.Map;

public class EaseUserUtils {
    public static Map<String, EaseUserInfoBean> usersMap = new HashMap<>();
    public static Map<String, ConversationUserBean> extMap = new HashMap<>();

    public static EaseUserInfoBean getUserInfo(String username) {
        return usersMap.get(username);
    }

    /** The name to show: app-given nickname, else the server's remark or nickname, else the id. */
    public static String getNickName(String username) {
        EaseUserInfoBean info = usersMap.get(username);
        if (info != null && !TextUtils.isEmpty(info.getNickName())) {
            return info.getNickName();
        }
        ConversationUserBean ext = extMap.get(username);
        HistoryMessageBean other = ext == null ? null : ext.getTo();
        if (other != null) {
            return !TextUtils.isEmpty(other.getRemark()) ? other.getRemark()
                    : !TextUtils.isEmpty(other.getNickname()) ? other.getNickname() : username;
        }
        return username;
    }
}
