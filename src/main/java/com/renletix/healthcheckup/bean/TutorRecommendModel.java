/*
 * Pairs a pageCountId with a list of tutor entries. The list starts empty, and setInfo replaces it
 * rather than merging into it.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐导师
 */
public class TutorRecommendModel {

    /**
     * Held as an int here, while TutorModel holds its pageCountId as a long.
     */
    int pageCountId;

    List<TutorInfoBean> info = new ArrayList<>();

    public int getPageCountId() {
        return pageCountId;
    }

    public void setPageCountId(int pageCountId) {
        this.pageCountId = pageCountId;
    }

    public List<TutorInfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<TutorInfoBean> info) {
        this.info = info;
    }
}
