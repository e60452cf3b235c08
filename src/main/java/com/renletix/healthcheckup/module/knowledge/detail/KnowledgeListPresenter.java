/*
 * Builds a JSON body from the page, the page size and an optional category id, posts it to the
 * article-list URL, and passes the parsed ArticleListModel back to the view. On success and on
 * failure it first calls hideLoading. On success it then hands over the model, which may be null,
 * to setArticleListBack. On failure it shows the message as a short toast.
 */
package com.renletix.healthcheckup.module.knowledge.detail;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.knowledge.detail.bean.ArticleListModel;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import org.json.JSONObject;

public class KnowledgeListPresenter extends ClmPresenter<KnowledgeListContract.View> implements KnowledgeListContract.Presenter {
    public KnowledgeListPresenter(KnowledgeListContract.View view) {
        super(view);
    }

    /**
     * @param categoryId 种类ID，拉取下面的所有文章
     * @param page       页码数
     * @param pageSize   每页数目
     */
    @Override
    public void loadArticleListById(String categoryId, int page, int pageSize) {
        JSONObject jo = new JSONObject();

        try {
            jo.put("page", page);
            jo.put("pageSize", pageSize);
            // When the id is null or empty it is left out, so the body carries only the paging
            // fields.
            if (!TextUtils.isEmpty(categoryId)) {
                jo.put("id", categoryId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String url = UrlManager.GET_ARTICLE_LIST_URL;
        String json = jo.toString();
        HttpPostUtil.post(url, json, new ICallBackListener<ArticleListModel>() {
            @Override
            public void onSuccess(int code, ArticleListModel articleListModel) {
                // If mView is null the answer is dropped.
                if (mView != null) {
                    mView.hideLoading();
                    mView.setArticleListBack(articleListModel);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // The toast is shown even when no view is attached.
                ToastUtils.showShort(msg);

                if (mView != null) {
                    mView.hideLoading();
                }
            }
        }, ArticleListModel.class);
    }
}
