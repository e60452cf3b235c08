/*
 * Data holder for one comment with its id, author, text, time, delete flag, a reply total and a
 * list of FeedReplyCommentVOSBean entries. NewsFeedCommentBean extends it without adding fields,
 * so both share these accessors.
 */
package com.renletix.healthcheckup.module.dynamic.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A first-level comment of a feed post with its first replies.
 */
public class FeedCommentBean {
    /**
     * Named commentId here, while reply entries call their id field id.
     */
    private long commentId;
    private long userId;
    private String nickname;
    private String headImage;
    private boolean role;
    private String content;
    private String createTime;
    private boolean canDelete;
    /**
     * Reply total as text, as received; it is not computed from replyCommentVOS, so the two can
     * differ.
     */
    private String replySum;
    /**
     * Starts empty, so a comment built without replies gives an empty list; the setter replaces
     * the list object rather than copying into it.
     */
    private List<FeedReplyCommentVOSBean> replyCommentVOS = new ArrayList<>();

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public String getReplySum() {
        return replySum;
    }

    public void setReplySum(String replySum) {
        this.replySum = replySum;
    }

    public List<FeedReplyCommentVOSBean> getReplyCommentVOS() {
        return replyCommentVOS;
    }

    public void setReplyCommentVOS(List<FeedReplyCommentVOSBean> replyCommentVOS) {
        this.replyCommentVOS = replyCommentVOS;
    }
}
