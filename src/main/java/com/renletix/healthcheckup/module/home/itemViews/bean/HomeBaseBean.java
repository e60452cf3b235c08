/*
 * Base type for home feed rows: it stores which row layout a row uses as one of the TYPE_HOME_*
 * constants, and subclasses add that row's data. A row reports the dynamic-list type until
 * setHomeViewType changes it.
 */
package com.renletix.healthcheckup.module.home.itemViews.bean;

public class HomeBaseBean {
    public static final int TYPE_HOME_ITEM_HEAD = 0;
    public static final int TYPE_HOME_NEWS = 1;
    public static final int TYPE_HOME_NEWS_FOLLOW = 2;
    public static final int TYPE_HOME_TASKS = 3;
    public static final int TYPE_HOME_TOOLS = 4;
    public static final int TYPE_HOME_BANNER = 5;
    public static final int TYPE_HOME_HOT_TOPIC = 6;
    public static final int TYPE_HOME_DYNAMIC_LIST = 7;
    public static final int TYPE_HOME_HOT_HEAD = 8;

    //首页itemView类型
    private int     homeViewType = TYPE_HOME_DYNAMIC_LIST;

    public int getHomeViewType() {
        return homeViewType;
    }

    public void setHomeViewType(int homeViewType) {
        this.homeViewType = homeViewType;
    }
}
