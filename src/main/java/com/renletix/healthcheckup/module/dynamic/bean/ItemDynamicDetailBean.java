/*
 * Plain holder of a tapped row's id, kind, position and delete flag; its accessors only store and
 * return values, with no check that type is 1 or 2.
 */
package com.renletix.healthcheckup.module.dynamic.bean;

/**
 * Tag of a tapped comment row: type 1 comment, 2 reply.
 */
public class ItemDynamicDetailBean {
    private long id;
    private int type;
    private int position;
    private boolean canDel;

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

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isCanDel() {
        return canDel;
    }

    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
    }
}
