/*
 * Serializable holder for a feed post's id, author name, topic name, text and one image URL, plus
 * fromDetail; its getters and setters only store and return values.
 */
package com.renletix.healthcheckup.module.dynamic.bean;

import java.io.Serializable;

public class NewsFeedBean implements Serializable {
    private long newsFeedId;
    private String userName;
    private String topicName;
    private String content;
    /**
     * A single URL, unlike the image list that AlbumListModel holds.
     */
    private String imgUrl;
    /** set when sharing from the detail screen, not sent */
    private boolean fromDetail;

    public long getNewsFeedId() {
        return newsFeedId;
    }

    public void setNewsFeedId(long newsFeedId) {
        this.newsFeedId = newsFeedId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isFromDetail() {
        return fromDetail;
    }

    public void setFromDetail(boolean fromDetail) {
        this.fromDetail = fromDetail;
    }
}
