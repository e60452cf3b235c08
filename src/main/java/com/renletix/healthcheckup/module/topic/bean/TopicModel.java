/*
 * Root of the topic list response that TopicPresenter parses, holding advert banners plus the
 * topic labels. Both lists start empty, so a fresh instance returns null from a getter only after
 * a setter has stored null.
 */
package com.renletix.healthcheckup.module.topic.bean;

import com.renletix.healthcheckup.module.home.bean.BannerBean;

import java.util.ArrayList;
import java.util.List;

public class TopicModel {

    private List<BannerBean> advert = new ArrayList<>();
    private List<TopicLabel> topicLabel = new ArrayList<>();

    public List<BannerBean> getAdvert() {
        return advert;
    }

    public void setAdvert(List<BannerBean> advert) {
        this.advert = advert;
    }

    public List<TopicLabel> getTopicLabel() {
        return topicLabel;
    }

    public void setTopicLabel(List<TopicLabel> topicLabel) {
        this.topicLabel = topicLabel;
    }
}
