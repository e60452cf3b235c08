/*
 * Pairs a paged article-list view with its presenter: the presenter loads one page of articles for
 * an id with a given page size, and the view receives the result through setArticleListBack and
 * can show or hide a loading message.
 */
package com.renletix.healthcheckup.module.knowledge.detail;

import android.support.annotation.StringRes;

import com.renletix.healthcheckup.module.knowledge.detail.bean.ArticleListModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface KnowledgeListContract {
    interface View extends IClmView<Presenter> {
        void showLoading(@StringRes int msgId);

        void hideLoading();

        void setArticleListBack(ArticleListModel body);
    }

    interface Presenter extends IClmPresenter {
        void loadArticleListById(String id, int page, int pageSize);

    }
}
