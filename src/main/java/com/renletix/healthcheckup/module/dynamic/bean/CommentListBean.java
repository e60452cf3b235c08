/*
 * Data holder for one comment or reply entry: the entry's and author's ids, the author's nickname
 * and avatar, two more fields (role, tutorTitle), the nickname replied to, the text, time and
 * delete flag. Its getters and setters only store and return values; nothing is checked or
 * converted.
 */
package com.renletix.healthcheckup.module.dynamic.bean;

public class CommentListBean {
    /**
     * A long, like the other id here, so values beyond the int range are kept.
     */
    private long id;
    private long userId;
    private String userNickname;
    private String headImage;
    private boolean role;
    private String tutorTitle;
    private String replyUserNickname;
    /** true when it answers another reply rather than the comment */
    private boolean ifReplyUpper;
    private String content;
    /**
     * The time as text, kept as received; nothing here parses it.
     */
    private String createTime;
    /**
     * Taken as given; no check in this class depends on it.
     */
    private boolean canDelete;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public boolean isRole() {
        return role;
    }

    public void setRole(boolean role) {
        this.role = role;
    }

    public String getTutorTitle() {
        return tutorTitle;
    }

    public void setTutorTitle(String tutorTitle) {
        this.tutorTitle = tutorTitle;
    }

    public String getReplyUserNickname() {
        return replyUserNickname;
    }

    public void setReplyUserNickname(String replyUserNickname) {
        this.replyUserNickname = replyUserNickname;
    }

    public boolean isIfReplyUpper() {
        return ifReplyUpper;
    }

    public void setIfReplyUpper(boolean ifReplyUpper) {
        this.ifReplyUpper = ifReplyUpper;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }
}
