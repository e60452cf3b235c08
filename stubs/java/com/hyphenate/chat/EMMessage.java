// Stand-in for the Hyphenate chat SDK (com.hyphenate.chat): a one-to-one text message held in
// memory by EMChatManager.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {
    public enum Direct { SEND, RECEIVE }

    public enum Status { CREATE, INPROGRESS, SUCCESS, FAIL }

    private final String msgId;
    private final EMMessageBody body;
    private final Map<String, String> attributes = new HashMap<>();
    private final long msgTime;
    private final String to;
    private String from;
    private Direct direct = Direct.SEND;
    private Status status = Status.CREATE;
    private boolean unread;
    private EMCallBack callback;

    EMMessage(String msgId, String from, String to, EMMessageBody body, long msgTime) {
        this.msgId = msgId;
        this.from = from;
        this.to = to;
        this.body = body;
        this.msgTime = msgTime;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        // The sender stays null until sendMessage fills it in, while the SDK sets it to the
        // signed-in user here.
        return new EMMessage(UUID.randomUUID().toString(), null, username, new EMTextMessageBody(content),
                System.currentTimeMillis());
    }

    /** The copy the recipient receives. */
    EMMessage received() {
        EMMessage m = new EMMessage(msgId, from, to, body, msgTime);
        m.attributes.putAll(attributes);
        m.direct = Direct.RECEIVE;
        m.status = Status.SUCCESS;
        m.unread = true;
        return m;
    }

    void setFrom(String from) {
        this.from = from;
    }

    void setStatus(Status status) {
        this.status = status;
    }

    void setUnread(boolean unread) {
        this.unread = unread;
    }

    EMCallBack getCallback() {
        return callback;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

    public boolean isUnread() {
        return unread;
    }

    public EMMessageBody getBody() {
        return body;
    }

    /**
     * Only string values are held, while the SDK also takes int, long, boolean and JSON values.
     */
    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key, String defaultValue) {
        String v = attributes.get(key);
        return v == null ? defaultValue : v;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }
}
