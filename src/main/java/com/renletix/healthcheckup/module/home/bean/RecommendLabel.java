/*
 * Plain data holder with paired getters and setters. Nothing here checks or converts a value.
 */
package com.renletix.healthcheckup.module.home.bean;

/**
 * A label of the home follow row: a topic or a knowledge tag, told apart by labelType (or labelTypeEnum).
 */
public class RecommendLabel {
    private long id;
    private String tag;
    /**
     * The colour is stored as text and is not parsed here.
     */
    private String color;
    /**
     * labelType and labelTypeEnum are separate strings, and nothing here keeps them in agreement,
     * so a reader must choose which one it goes by.
     */
    private String labelType;
    private String labelTypeEnum;
    private String visitor;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getLabelType() {
        return labelType;
    }

    public void setLabelType(String labelType) {
        this.labelType = labelType;
    }

    public String getLabelTypeEnum() {
        return labelTypeEnum;
    }

    public void setLabelTypeEnum(String labelTypeEnum) {
        this.labelTypeEnum = labelTypeEnum;
    }

    public String getVisitor() {
        return visitor;
    }

    public void setVisitor(String visitor) {
        this.visitor = visitor;
    }
}
