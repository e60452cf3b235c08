/*
 * A topic's numeric id and display name. TopicSearchModel holds a list of these as search results.
 */
package com.renletix.healthcheckup.module.topic.bean;

public class TopicBean {
    private long id;
    private String topicName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}
