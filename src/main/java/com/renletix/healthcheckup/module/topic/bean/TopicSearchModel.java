/*
 * Wraps the list of TopicBean results of a topic search.
 */
package com.renletix.healthcheckup.module.topic.bean;

import java.util.ArrayList;
import java.util.List;

public class TopicSearchModel {
    /**
     * getTopics returns an empty list, not null, until setTopics replaces it.
     */
    private List<TopicBean> topics = new ArrayList<>();

    public List<TopicBean> getTopics() {
        return topics;
    }

    public void setTopics(List<TopicBean> topics) {
        this.topics = topics;
    }
}
