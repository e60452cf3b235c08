/*
 * Home feed row holding a list of recommended articles. The list starts empty rather than null,
 * but the setter replaces it with whatever reference it is given.
 */
package com.renletix.healthcheckup.module.home.itemViews.bean;

import com.renletix.healthcheckup.module.home.bean.RecommendArticleBean;

import java.util.ArrayList;
import java.util.List;

public class HomeItemNewsBean extends HomeBaseBean {
    List<RecommendArticleBean> recommendArticle = new ArrayList<>();

    public List<RecommendArticleBean> getRecommendArticle() {
        return recommendArticle;
    }

    public void setRecommendArticle(List<RecommendArticleBean> recommendArticle) {
        this.recommendArticle = recommendArticle;
    }
}
