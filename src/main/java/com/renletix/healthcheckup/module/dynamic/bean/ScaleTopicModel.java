/*
 * Holds one topic detail under the field scaleTopic, using the same bean type as TopicDetailModel.
 */
package com.renletix.healthcheckup.module.dynamic.bean;

public class ScaleTopicModel {
    TopicDetailBean scaleTopic;

    public TopicDetailBean getScaleTopic() {
        return scaleTopic;
    }

    public void setScaleTopic(TopicDetailBean scaleTopic) {
        this.scaleTopic = scaleTopic;
    }
}
