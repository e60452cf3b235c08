package com.renletix.healthcheckup.module.home.itemViews.bean;

/**
 * Tag of a tapped feed row: its position and what was tapped (0 or 1).
 */
public class ItemEditBean {
    private int pos;
    private int type;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
