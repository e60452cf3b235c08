/*
 * A named group of topics. It is Serializable so it can travel in an Intent or Bundle, which works
 * because TopicGroupItem is Serializable too.
 */
package com.renletix.healthcheckup.module.topic.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicGroup implements Serializable {
    private String name;
    /**
     * Starts empty, so getItems returns non-null unless setItems passes null.
     */
    private List<TopicGroupItem> items = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TopicGroupItem> getItems() {
        return items;
    }

    public void setItems(List<TopicGroupItem> items) {
        this.items = items;
    }
}
