package com.renletix.healthcheckup.module.dynamic.bean;

/**
 * The first-level comment at the head of a reply list; same fields as a feed comment.
 */
public class NewsFeedCommentBean extends FeedCommentBean {
}
