// Stand-in for the chat UI kit (com.hyphenate.easeui): both sides of a conversation (the server's
// answer for fromId / toId).
package com.hyphenate.easeui.model;

public class ConversationUserBean {
    private HistoryMessageBean from;
    private HistoryMessageBean to;

    public HistoryMessageBean getFrom() {
        return from;
    }

    public HistoryMessageBean getTo() {
        return to;
    }
}
