/*
 * Wraps the feed entry being shared in a Serializable holder, which serializes fully only if
 * NewsFeedBean is serializable too.
 */
package com.renletix.healthcheckup.module.dynamic.bean;

import java.io.Serializable;

public class NewsFeedModel implements Serializable {
    NewsFeedBean shareNewsFeed;

    public NewsFeedBean getShareNewsFeed() {
        return shareNewsFeed;
    }

    public void setShareNewsFeed(NewsFeedBean shareNewsFeed) {
        this.shareNewsFeed = shareNewsFeed;
    }
}
