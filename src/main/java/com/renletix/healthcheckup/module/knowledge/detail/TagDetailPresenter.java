/*
 * Sends one article-list request for a given id and page and passes the parsed ArticleListModel to
 * the view. It shows the loading dialog first and hides it after success or failure. A failure
 * also shows the server message in a toast.
 */
package com.renletix.healthcheckup.module.knowledge.detail;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.knowledge.detail.bean.ArticleListModel;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import org.json.JSONObject;

public class TagDetailPresenter extends ClmPresenter<TagDetailContract.View> implements TagDetailContract.Presenter {


    public TagDetailPresenter(TagDetailContract.View mView) {
        super(mView);
    }


    @Override
    public void loadArticleListById(String id, int page, int pageSize) {
        mView.showLoading(R.string.clm_loading);
        JSONObject params = new JSONObject();
        // A put failure is only printed, and the request is still sent with whatever fields were
        // added.
        try {
            params.put("page", page);
            params.put("pageSize", pageSize);
            params.put("id", id);
        }catch (Exception e) {
            e.printStackTrace();
        }
        HttpPostUtil.post(UrlManager.GET_ARTICLE_LIST_URL, params.toString(), new ICallBackListener<ArticleListModel>() {
            @Override
            public void onSuccess(int code, ArticleListModel articleListModel) {
                // setArticleListBack runs before hideLoading. Both are skipped when mView is null.
                if(mView != null) {
                    mView.setArticleListBack(articleListModel);
                    mView.hideLoading();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // The toast is shown even when mView is null.
                ToastUtils.showShort(msg);
                if(mView != null) {
                    mView.hideLoading();
                }
            }
        }, ArticleListModel.class);
    }
}
