/*
 * Sends the topic screen's network requests and hands the results to the View. Each method builds
 * a JSON body or fills the "{id}" slot of a URL, calls HttpGetUtil or HttpPostUtil, and in its
 * callbacks delivers nothing when mView is null. Failures mostly toast the server's message; a
 * praise failure instead asks the view to undo its change, without a toast.
 */
package com.renletix.healthcheckup.module.dynamic.detail;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.ResponseBean;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.dynamic.bean.TopicDetailModel;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemDynamicListModel;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import org.json.JSONObject;

/**
 * 话题详情：话题本身和使用该话题的动态，以及对动态的点赞、评论、投诉、删除。
 */
public class TopicDetailPresenter extends ClmPresenter<TopicDetailContract.View> implements TopicDetailContract.Presenter {

    public TopicDetailPresenter(TopicDetailContract.View view) {
        super(view);
    }

    @Override
    public void loadTopicDetail(long topicId) {
        // "{id}" is replaced as plain text: topic 7 turns ".../{id}" into ".../7".
        HttpGetUtil.get(UrlManager.TOPIC_DETAIL_URL.replace("{id}", topicId + ""), "", new ICallBackListener<TopicDetailModel>() {
            @Override
            public void onSuccess(int code, TopicDetailModel data) {
                if (mView != null) {
                    mView.setTopicDetailCallBack(data);
                }
            }

            @Override
            public void onFail(int code, String message) {
                // Only a toast; the title is left unset.
                ToastUtils.showShort(message);
            }
        }, TopicDetailModel.class);
    }

    /**
     * A refresh asks for the newest items; otherwise the items older than lastId.
     */
    @Override
    public void loadNewsFeed(long topicId, long lastId, long pageSize, boolean isRefresh) {
        JSONObject jo = new JSONObject();
        try {
            // A refresh body is {"topicId":t,"pageSize":10}; a load-more after post 41 also
            // carries "lastId":41.
            jo.put("topicId", topicId);
            jo.put("pageSize", pageSize);
            if (!isRefresh) {
                jo.put("lastId", lastId);
            }
        } catch (Exception e) {
            // A failed put is only logged, and the request is still sent with whatever was added.
            e.printStackTrace();
        }
        HttpPostUtil.post(UrlManager.NEWS_FEED_SEARCH_LIST_URL, jo.toString(), new ICallBackListener<HomeItemDynamicListModel>() {
            @Override
            public void onSuccess(int code, HomeItemDynamicListModel data) {
                if (mView != null) {
                    mView.setNewsFeedCallBack(data);
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (mView != null) {
                    // hideLoading also finishes the pull layout's refresh and load-more, so a
                    // failed page load does not leave the spinner running.
                    mView.hideLoading();
                }
                ToastUtils.showShort(message);
            }
        }, HomeItemDynamicListModel.class);
    }

    @Override
    public void doPraise(long id, String type, boolean praise, int position) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("favoriteId", id);
            jo.put("typeEnum", type);
            // praise is the state wanted after the call, not the current one.
            jo.put("praise", praise);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpPostUtil.post(UrlManager.NEWS_FEED_PRAISE_URL, jo.toString(), new ICallBackListener<ResponseBean>() {
            @Override
            public void onSuccess(int code, ResponseBean data) {
                if (mView != null) {
                    mView.praiseSuccess(position);
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (mView != null) {
                    // No toast here; the view reverts the row it changed before the request.
                    mView.praiseFailed(position);
                }
            }
        }, ResponseBean.class);
    }

    @Override
    public void doReply(long id, String content) {
        // Unlike the callbacks, this uses mView without a null check, so it needs an attached
        // view.
        mView.showLoading(R.string.clm_loading);
        JSONObject jo = new JSONObject();
        try {
            jo.put("newFeedId", id);
            jo.put("content", content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpPostUtil.post(UrlManager.FEED_FIRST_COMMENT_URL, jo.toString(), new ICallBackListener<ResponseBean>() {
            @Override
            public void onSuccess(int code, ResponseBean data) {
                if (mView != null) {
                    // The dialog is closed before the result handler runs, in both outcomes.
                    mView.hideLoading();
                    mView.replySuccess();
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.replyFailed();
                }
                ToastUtils.showShort(message);
            }
        }, ResponseBean.class);
    }

    @Override
    public void doComplaint(String complaintContentType, String objectId) {
        JSONObject jo = new JSONObject();
        try {
            // objectId is the post id as a string; the fragment builds it with id + "".
            jo.put("articleId", objectId);
            jo.put("complaintContentEnum", complaintContentType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpPostUtil.post(UrlManager.NEWS_FEED_COMPLAINT_URL, jo.toString(), new ICallBackListener<ResponseBean>() {
            @Override
            public void onSuccess(int code, ResponseBean data) {
                if (mView != null) {
                    mView.complaintSuccess();
                }
            }

            @Override
            public void onFail(int code, String message) {
                ToastUtils.showShort(message);
            }
        }, ResponseBean.class);
    }

    @Override
    public void delNewsFeed(long id, int position) {
        mView.showLoading(R.string.clm_loading);
        // The id goes in the URL path of a delete request with an empty body; position is kept
        // only in the closure, for delSuccess.
        HttpPostUtil.delete(UrlManager.NEWS_FEED_DELETE_URL.replace("{id}", id + ""), "", new ICallBackListener<ResponseBean>() {
            @Override
            public void onSuccess(int code, ResponseBean data) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.delSuccess(position);
                }
            }

            @Override
            public void onFail(int code, String message) {
                // On failure the row stays; only the dialog is closed.
                if (mView != null) {
                    mView.hideLoading();
                }
                ToastUtils.showShort(message);
            }
        }, ResponseBean.class);
    }
}
