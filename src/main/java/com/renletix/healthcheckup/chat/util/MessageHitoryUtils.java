/*
 * Works only once the logged-in user's profile is loaded, since its id is the fromId of every
 * request. One request goes out per conversation id missing from the cache, all in parallel.
 * Failures are ignored and not retried, so a later call asks again.
 */
package com.renletix.healthcheckup.chat.util;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.model.ConversationUserBean;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;

import org.json.JSONObject;

/**
 * 会话列表：为每个会话向服务器取双方资料（头像、昵称、备注），存入 EaseUserUtils.extMap。
 */
public class MessageHitoryUtils {

    /**
     * Loads with no notice when profiles arrive.
     */
    public static void loadConversationList() {
        loadConversationList(null);
    }

    /**
     * onLoaded runs (main thread) after each user's profile arrives.
     */
    public static void loadConversationList(Runnable onLoaded) {
        if (HTApp.mUserInfo == null) {
            return;
        }
        String fromId = "" + HTApp.mUserInfo.getId();
        for (String toId : EMClient.getInstance().chatManager().getAllConversations().keySet()) {
            // Peers already cached are skipped, so repeated calls only ask for new ones.
            if (EaseUserUtils.extMap.containsKey(toId)) {
                continue;
            }
            JSONObject obj = new JSONObject();
            try {
                obj.put("fromId", fromId);
                obj.put("toId", toId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            HttpPostUtil.post(UrlManager.GET_BOTH_INFO, obj.toString(), new ICallBackListener<ConversationUserBean>() {
                @Override
                public void onSuccess(int code, ConversationUserBean bean) {
                    // A null model is neither cached nor reported, so that id is requested again
                    // on the next call.
                    if (bean != null) {
                        EaseUserUtils.extMap.put(toId, bean);
                        if (onLoaded != null) {
                            onLoaded.run();
                        }
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                }
            }, ConversationUserBean.class);
        }
    }
}
