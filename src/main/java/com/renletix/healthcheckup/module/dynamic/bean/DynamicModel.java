/*
 * Carries the detail of a single feed entry, held as the same bean type the home feed list uses.
 */
package com.renletix.healthcheckup.module.dynamic.bean;

import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemDynamicListBean;

public class DynamicModel {
    HomeItemDynamicListBean feedDetail;

    public HomeItemDynamicListBean getFeedDetail() {
        return feedDetail;
    }

    public void setFeedDetail(HomeItemDynamicListBean feedDetail) {
        this.feedDetail = feedDetail;
    }
}
