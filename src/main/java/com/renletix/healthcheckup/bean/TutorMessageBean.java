/*
 * Same as TTutorMessageBean without the userId field: a message with type, title, content,
 * creation time, read flag and row kind.
 */
package com.renletix.healthcheckup.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * MultiItemEntity lets the library's multi-type adapter ask each item for its row kind.
 */
public class TutorMessageBean implements MultiItemEntity {
    private long id;
    /**
     * getItemType does not use type; only viewType decides the row.
     */
    private int type;
    private String title;
    private String content;
    private long createTime;
    /**
     * Defaults to false, meaning unread, when the field is never set.
     */
    private boolean haveRead;
    /** 1 date header row, 2 message row (set by the list, not sent) */
    private int viewType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isHaveRead() {
        return haveRead;
    }

    public void setHaveRead(boolean haveRead) {
        this.haveRead = haveRead;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Hands the adapter viewType, which stays 0 until set.
     */
    @Override
    public int getItemType() {
        return viewType;
    }
}
