/*
 * One reply listed under a comment: its id, the replier's and the replied-to user's nicknames, its
 * text and delete flag. A slimmer form of CommentListBean, without user ids, avatar or time.
 */
package com.renletix.healthcheckup.module.dynamic.bean;

public class FeedReplyCommentVOSBean {
    /**
     * Reply id; no field here points back to the comment that owns the reply.
     */
    private long id;
    private String userNickname;
    private String replyUserNickname;
    /** true when it answers another reply rather than the comment */
    private boolean ifReplyUpper;
    private String content;
    private boolean canDelete;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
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

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }
}
