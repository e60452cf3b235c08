/*
 * Wraps rows for TopicAdapter. The two-argument constructor makes a header row that carries its
 * text, and the single-argument one makes a content row holding a TopicGroupItem in t.
 */
package com.renletix.healthcheckup.module.topic.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;

public class TopicSectionData extends SectionEntity<TopicGroupItem>implements Serializable {
    public TopicSectionData(boolean isHeader, String header) {
        super(isHeader, header);
    }
    public TopicSectionData(TopicGroupItem topicGroupItem){
        super(topicGroupItem);
    }
}
