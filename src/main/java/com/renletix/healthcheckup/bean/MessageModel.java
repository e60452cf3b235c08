/*
 * Holds one page of MessageBean items together with an int page counter, exposed through plain
 * getters and setters.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class MessageModel {
    private int pageCountId;
    /**
     * Starts as an empty list, so getInfo returns a list rather than null until setInfo replaces
     * it.
     */
    private List<MessageBean> info = new ArrayList<>();

    public int getPageCountId() {
        return pageCountId;
    }

    public void setPageCountId(int pageCountId) {
        this.pageCountId = pageCountId;
    }

    public List<MessageBean> getInfo() {
        return info;
    }

    public void setInfo(List<MessageBean> info) {
        this.info = info;
    }
}
