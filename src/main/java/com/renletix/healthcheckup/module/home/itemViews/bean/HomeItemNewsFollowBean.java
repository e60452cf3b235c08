/*
 * Home feed row holding recommended labels. It starts with an empty list, which the setter
 * replaces with the reference it receives.
 */
package com.renletix.healthcheckup.module.home.itemViews.bean;

import com.renletix.healthcheckup.module.home.bean.RecommendLabel;

import java.util.ArrayList;
import java.util.List;

public class HomeItemNewsFollowBean extends HomeBaseBean {
    List<RecommendLabel> recommendLabel = new ArrayList<>();

    public List<RecommendLabel> getRecommendLabel() {
        return recommendLabel;
    }

    public void setRecommendLabel(List<RecommendLabel> recommendLabel) {
        this.recommendLabel = recommendLabel;
    }
}
