/*
 * Carries one page of feed comments with a total count. The list starts empty, so callers get an
 * empty list rather than null until a setter replaces it.
 */
package com.renletix.healthcheckup.module.dynamic.bean;

import java.util.ArrayList;
import java.util.List;

public class FeedCommentModel {
    List<FeedCommentBean> comment = new ArrayList<>();
    long total;

    public List<FeedCommentBean> getComment() {
        return comment;
    }

    public void setComment(List<FeedCommentBean> comment) {
        this.comment = comment;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
