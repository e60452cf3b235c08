/*
 * A HomeBaseBean item carrying hot topic names as strings. The list starts empty, not null.
 */
package com.renletix.healthcheckup.module.home.itemViews.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeItemHotTopicBean extends HomeBaseBean {
    private List<String> hots = new ArrayList<>();

    public List<String> getHots() {
        return hots;
    }

    public void setHots(List<String> hots) {
        this.hots = hots;
    }
}
