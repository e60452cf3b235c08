/*
 * Holds one article row's id, title, sharer, time and its picture and tag lists as get/set fields.
 * Both lists start empty. KnowledgeListAdapter uses the picture count to choose the row form.
 */
package com.renletix.healthcheckup.module.knowledge.detail.bean;

import com.renletix.healthcheckup.module.knowledge.bean.Channel;
import java.util.ArrayList;
import java.util.List;

public class ArticleListBean {
    private long id;
    private String title;
    private String sharePeople;
    /**
     * Kept as a long number; its unit is not set here.
     */
    private long enabledTime;
    private List<String> imgList = new ArrayList<>();
    /**
     * Tags reuse the Channel type, so each one carries an id and a name in the same way as a
     * knowledge channel.
     */
    private List<Channel> tagList = new ArrayList<>();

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

    public String getSharePeople() {
        return sharePeople;
    }

    public void setSharePeople(String sharePeople) {
        this.sharePeople = sharePeople;
    }

    public long getEnabledTime() {
        return enabledTime;
    }

    public void setEnabledTime(long enabledTime) {
        this.enabledTime = enabledTime;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public List<Channel> getTagList() {
        return tagList;
    }

    public void setTagList(List<Channel> tagList) {
        this.tagList = tagList;
    }
}
