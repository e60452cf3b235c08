/*
 * Holds one message's id, title, content, link and creation time, plus a view type. The multi-item
 * list adapter reads that view type through getItemType to choose a row layout for each entry.
 */
package com.renletix.healthcheckup.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MessageBean implements MultiItemEntity {
    private long id;
    private String title;
    private String content;
    private String hyperlink;
    /**
     * A long time value; 0 until set.
     */
    private long createTime;
    /** 1 date header row, 2 message row (set by the list, not sent) */
    private int viewType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getHyperlink() {
        return hyperlink;
    }

    public void setHyperlink(String hyperlink) {
        this.hyperlink = hyperlink;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getItemType() {
        // Returns viewType unchanged. The default of 0 matches neither of the two listed types, so
        // viewType has to be set before the adapter reads it.
        return viewType;
    }
}
