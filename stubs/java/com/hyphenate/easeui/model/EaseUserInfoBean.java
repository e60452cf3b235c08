// Stand-in for the chat UI kit (com.hyphenate.easeui): how a chat user is shown.
package com.hyphenate.easeui.model;

/**
 * Holds a chat user's id, nickname, avatar URL and three flags, each with a plain getter and
 * setter.
 */
public class EaseUserInfoBean {
    private String userId;
    private String nickName;
    private String avatarUrl;
    private boolean sex;
    private boolean tutor;
    private boolean master;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public boolean isSex() {
        return sex;
    }

    public void setSex(boolean sex) {
        this.sex = sex;
    }

    public boolean isTutor() {
        return tutor;
    }

    public void setTutor(boolean tutor) {
        this.tutor = tutor;
    }

    public boolean isMaster() {
        return master;
    }

    public void setMaster(boolean master) {
        this.master = master;
    }
}
