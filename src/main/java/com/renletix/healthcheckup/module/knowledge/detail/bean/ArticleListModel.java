/*
 * Wraps the list of article rows. It starts empty, so a reader gets no null unless a setter stores
 * one.
 */
package com.renletix.healthcheckup.module.knowledge.detail.bean;

import java.util.ArrayList;
import java.util.List;

public class ArticleListModel {
    private List<ArticleListBean> articleList = new ArrayList<>();

    public List<ArticleListBean> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<ArticleListBean> articleList) {
        this.articleList = articleList;
    }
}
