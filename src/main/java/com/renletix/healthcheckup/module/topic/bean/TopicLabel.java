/*
 * Holds one label of the topic response: a numeric id, a display name and the TopicGroup entries
 * under it. The group list starts empty, so the getter returns null only after null has been set
 * explicitly.
 */
package com.renletix.healthcheckup.module.topic.bean;

import java.util.ArrayList;
import java.util.List;

public class TopicLabel {

    private long id;
    private String topicLabelName;
    private List<TopicGroup> topicGroup = new ArrayList<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTopicLabelName() {
        return topicLabelName;
    }

    public void setTopicLabelName(String topicLabelName) {
        this.topicLabelName = topicLabelName;
    }

    public List<TopicGroup> getTopicGroup() {
        return topicGroup;
    }

    public void setTopicGroup(List<TopicGroup> topicGroup) {
        this.topicGroup = topicGroup;
    }
}
