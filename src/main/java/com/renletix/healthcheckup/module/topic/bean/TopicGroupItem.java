/*
 * One topic inside a TopicGroup: a numeric id, a separate label id kept as a String, and the name
 * shown. It is Serializable so the group around it can be serialized.
 */
package com.renletix.healthcheckup.module.topic.bean;

import java.io.Serializable;

public class TopicGroupItem implements Serializable {
    private long id;
    /**
     * A String, unlike the numeric id, so it must be compared with equals rather than ==.
     */
    private String topicLabelId;
    private String topicName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTopicLabelId() {
        return topicLabelId;
    }

    public void setTopicLabelId(String topicLabelId) {
        this.topicLabelId = topicLabelId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}
