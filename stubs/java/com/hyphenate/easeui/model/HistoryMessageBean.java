// Stand-in for the chat UI kit (com.hyphenate.easeui): one side of a conversation as the app's
// server describes it.
package com.hyphenate.easeui.model;

public class HistoryMessageBean {
    private long id;
    private String nickname;
    private String remark;
    private String avatar;
    private boolean sex;

    public long getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRemark() {
        return remark;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isSex() {
        return sex;
    }
}
