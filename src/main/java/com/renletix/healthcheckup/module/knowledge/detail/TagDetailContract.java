/*
 * Pairs the tag-detail presenter, which loads a page of articles by category id, with the view
 * that receives the resulting ArticleListModel and shows or hides loading.
 */
package com.renletix.healthcheckup.module.knowledge.detail;

import com.renletix.healthcheckup.module.knowledge.detail.bean.ArticleListModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TagDetailContract {
    interface Presenter extends IClmPresenter {
        void loadArticleListById(String categoryId, int page, int pageSize);
    }

    interface View extends IClmView<Presenter> {
        void hideLoading();

        void setArticleListBack(ArticleListModel articleListModel);

        void showLoading(int loading);
    }
}
