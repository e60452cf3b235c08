/*
 * Holds one feed post as get/set fields: its author, text, pictures, topic and counters.
 * togglePraise keeps the like flag and the like count in step. setPraise and setLikeNumber each
 * change only their own field, so a local like tap should go through togglePraise to keep the two
 * consistent.
 */
package com.renletix.healthcheckup.module.home.itemViews.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A feed post as the home list and the feed screens show it.
 */
public class HomeItemDynamicListBean extends HomeBaseBean {
    private long id;
    private long userId;
    private String userName;
    private String headImage;
    private boolean sex;
    private boolean role;
    private String title;
    private String content;
    /**
     * Empty by default, so a post without pictures reads as an empty list unless a setter stores
     * null.
     */
    private List<String> imgUrls = new ArrayList<>();
    private long topicId;
    private String topicName;
    /**
     * The creation time is kept as ready text and is not parsed here.
     */
    private String createStr;
    private int count;
    private int likeNumber;
    private int commentNumber;
    private int shareNumber;
    /**
     * The current user's like flag, paired with likeNumber through togglePraise.
     */
    private boolean praise;
    private boolean sticky;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public boolean isSex() {
        return sex;
    }

    public void setSex(boolean sex) {
        this.sex = sex;
    }

    public boolean isRole() {
        return role;
    }

    public void setRole(boolean role) {
        this.role = role;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getCreateStr() {
        return createStr;
    }

    public void setCreateStr(String createStr) {
        this.createStr = createStr;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getLikeNumber() {
        return likeNumber;
    }

    public void setLikeNumber(int likeNumber) {
        this.likeNumber = likeNumber;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

    public int getShareNumber() {
        return shareNumber;
    }

    public void setShareNumber(int shareNumber) {
        this.shareNumber = shareNumber;
    }

    public boolean isPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    /** Flips the praise flag and moves the like count with it: liked with 5 becomes unliked with 4. */
    public void togglePraise() {
        praise = !praise;
        // Runs after the flip, so the new state picks the sign: going from false to true adds 1,
        // and going from true to false subtracts 1.
        likeNumber += praise ? 1 : -1;
    }

    public boolean isSticky() {
        return sticky;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }
}
