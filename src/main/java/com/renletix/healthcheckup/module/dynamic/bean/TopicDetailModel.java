/*
 * Holds one topic detail; the field stays null until it is set.
 */
package com.renletix.healthcheckup.module.dynamic.bean;

public class TopicDetailModel {
    TopicDetailBean topic;

    public TopicDetailBean getTopic() {
        return topic;
    }

    public void setTopic(TopicDetailBean topic) {
        this.topic = topic;
    }
}
