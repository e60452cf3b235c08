/*
 * Holds the four lists a knowledge recommendation payload carries: tags, labels, articles and
 * homepage banners, each reached through a plain getter and setter pair.
 */
package com.renletix.healthcheckup.module.home.bean;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeRecommendModel {

    /**
     * Each list starts empty rather than null, so callers can iterate before any setter runs; a
     * setter can still replace it with null, and the getters return the live list, not a copy.
     */
    private List<RecommendTag> recommendTag=new ArrayList<>();
    private List<RecommendLabel> recommendLabel=new ArrayList<>();
    private List<RecommendArticleBean> recommendArticle=new ArrayList<>();
    private List<BannerBean> homepageBanner=new ArrayList<>();

    public List<RecommendTag> getRecommendTag() {
        return recommendTag;
    }

    public void setRecommendTag(List<RecommendTag> recommendTag) {
        this.recommendTag = recommendTag;
    }

    public List<RecommendArticleBean> getRecommendArticle() {
        return recommendArticle;
    }

    public void setRecommendArticle(List<RecommendArticleBean> recommendArticle) {
        this.recommendArticle = recommendArticle;
    }

    public List<RecommendLabel> getRecommendLabel() {
        return recommendLabel;
    }

    public void setRecommendLabel(List<RecommendLabel> recommendLabel) {
        this.recommendLabel = recommendLabel;
    }

    public List<BannerBean> getHomepageBanner() {
        return homepageBanner;
    }

    public void setHomepageBanner(List<BannerBean> homepageBanner) {
        this.homepageBanner = homepageBanner;
    }
}
