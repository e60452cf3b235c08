/*
 * Plain holder of a tag's id, name and visitor string, plus the row kind that the multi-item
 * adapter reads through getItemType.
 */
package com.renletix.healthcheckup.module.knowledge.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * A knowledge tag. itemType tells the channel editor's rows apart.
 */
public class Channel implements MultiItemEntity, Serializable {
    private long id;
    private String name;
    private String visitor;
    /**
     * Defaults to 0. The one-argument constructor sets only this value and leaves id at 0 and name
     * null, for rows that carry no tag.
     */
    private int itemType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVisitor() {
        return visitor;
    }

    public void setVisitor(String visitor) {
        this.visitor = visitor;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public Channel() {
    }
    
    /**
     * Builds a channel used only as a row marker; its name stays null.
     */
    public Channel(int itemType) {
        this.itemType = itemType;
    }
}
