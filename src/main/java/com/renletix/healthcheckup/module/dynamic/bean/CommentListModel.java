/*
 * Holds one page of replies to a single comment, together with a total count and the parent
 * comment itself. The list starts empty, so a reader gets an empty list rather than null unless
 * the setter is given null.
 */
package com.renletix.healthcheckup.module.dynamic.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一级评论对应的二级评论列表model
 */

public class CommentListModel {
    private List<CommentListBean> replyCommentList = new ArrayList<>();
    private long total;
    private NewsFeedCommentBean newsFeedComment;

    public List<CommentListBean> getReplyCommentList() {
        return replyCommentList;
    }

    public void setReplyCommentList(List<CommentListBean> replyCommentList) {
        this.replyCommentList = replyCommentList;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public NewsFeedCommentBean getNewsFeedComment() {
        return newsFeedComment;
    }

    public void setNewsFeedComment(NewsFeedCommentBean newsFeedComment) {
        this.newsFeedComment = newsFeedComment;
    }
}
