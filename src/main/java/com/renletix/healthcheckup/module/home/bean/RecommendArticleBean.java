/*
 * Carries one recommended article as plain get/set fields: its id, title, text, picture, sharer, a
 * type string and two tag colours. Nothing here checks or converts any value.
 */
package com.renletix.healthcheckup.module.home.bean;

public class RecommendArticleBean {
    /**
     * A long id that stays 0 until it is set.
     */
    private long id;
    private String title;
    private String content;
    private String image;
    private String sharePeople;
    private String type;
    /**
     * Both tag colours are plain strings that are not validated here, so a malformed colour only
     * fails where it is parsed.
     */
    private String tagStartColor;
    private String tagEndColor;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getSharePeople() {
        return sharePeople;
    }

    public void setSharePeople(String sharePeople) {
        this.sharePeople = sharePeople;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTagStartColor() {
        return tagStartColor;
    }

    public void setTagStartColor(String tagStartColor) {
        this.tagStartColor = tagStartColor;
    }

    public String getTagEndColor() {
        return tagEndColor;
    }

    public void setTagEndColor(String tagEndColor) {
        this.tagEndColor = tagEndColor;
    }
}
