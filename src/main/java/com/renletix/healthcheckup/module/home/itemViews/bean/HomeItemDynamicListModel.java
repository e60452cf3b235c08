/*
 * Wraps the list of feed posts under the name newsFeedList. The list starts empty rather than null
 * until a setter replaces it.
 */
package com.renletix.healthcheckup.module.home.itemViews.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeItemDynamicListModel {
    private List<HomeItemDynamicListBean> newsFeedList = new ArrayList<>();

    public List<HomeItemDynamicListBean> getNewsFeedList() {
        return newsFeedList;
    }

    public void setNewsFeedList(List<HomeItemDynamicListBean> newsFeedList) {
        this.newsFeedList = newsFeedList;
    }
}
