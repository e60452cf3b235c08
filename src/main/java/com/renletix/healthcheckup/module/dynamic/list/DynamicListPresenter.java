/*
 * Turns the feed list's actions (loading one page of a user's posts, deleting, replying, praising
 * and reporting a post) into JSON requests sent through HttpPostUtil. Each result is routed back
 * to the bound DynamicListContract.View. Each method builds its body with JSONObject, picks an
 * endpoint from UrlManager and passes the response class used to parse the reply. Most callbacks
 * check mView for null before using it, so a reply that arrives once mView is null does not throw.
 * Row positions are captured as final parameters so a callback can tell the view which item it
 * concerns.
 */
package com.renletix.healthcheckup.module.dynamic.list;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.ResponseBean;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemDynamicListModel;
import com.renletix.healthcheckup.mvp.ClmPresenter;
import com.renletix.healthcheckup.util.ToastUtil;

import org.json.JSONObject;

public class DynamicListPresenter extends ClmPresenter<DynamicListContract.View>
        implements DynamicListContract.Presenter {
    /**
     * Hands the view to ClmPresenter, which keeps it as the mView that every callback below reads.
     */
    public DynamicListPresenter(DynamicListContract.View mView) {
        super(mView);
    }
    @Override
    public void loadUserNewsFeed(long page, long pageSize, long userId) {
        // If a put fails, the stack trace is printed and the request still goes out with the
        // fields added so far.
        JSONObject jo = new JSONObject();
        try {
            jo.put("page",page);
            jo.put("pageSize",pageSize);
            jo.put("userId",userId);
        }catch (Exception e){
            e.printStackTrace();
        }
        // On success the parsed HomeItemDynamicListModel goes straight to setUserNewsFeedBack; on
        // failure the loading indicator is hidden and the server message is toasted.
        HttpPostUtil.post(UrlManager.USER_NEWS_FEED_LIST_URL, jo.toString(),
                new ICallBackListener<HomeItemDynamicListModel>(){
                    @Override
                    public void onSuccess(int http_code, HomeItemDynamicListModel responseData) {
                        if (mView!=null)
                        mView.setUserNewsFeedBack(responseData);
                    }

                 @Override
                 public void onFail(int http_code, String message) {
                     if (mView!=null) {
                         mView.hideLoading();
                         ToastUtil.showToast(message);
                     }
                 }
             },HomeItemDynamicListModel.class);
    }

    @Override
    public void delNewsFeed(long id, final int position) {
        mView.showLoading(R.string.clm_loading);
        HttpPostUtil.delete(UrlManager.NEWS_FEED_DELETE_URL.replace("{id}",id+""),"",
                new ICallBackListener<ResponseBean>(){
                    @Override
                    public void onSuccess(int http_code, ResponseBean responseData) {
                        if (mView!=null) {
                            mView.delSuccess(position);
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public void onFail(int http_code, String message) {
                        if (mView!=null)
                            mView.hideLoading();
                        ToastUtils.showShort(message);
                    }
                },ResponseBean.class);
    }

    @Override
    public void doReply(long id, String content) {
        mView.showLoading(R.string.clm_loading);

        JSONObject jo = new JSONObject();
        try {
            jo.put("newFeedId",id);
            jo.put("content",content);
        }catch (Exception e){
            e.printStackTrace();
        }
        HttpPostUtil.post(UrlManager.FEED_FIRST_COMMENT_URL, jo.toString(),
                new ICallBackListener<ResponseBean>(){
                    @Override
                    public void onSuccess(int http_code, ResponseBean responseData) {
                        if (mView!=null) {
                            mView.hideLoading();
                            mView.replySuccess();
                        }
                    }

                    @Override
                    public void onFail(int http_code, String message) {
                        if (mView!=null){
                            mView.hideLoading();
                            mView.replyFailed();
                            ToastUtil.showToast(message);
                        }
                    }
                },ResponseBean.class);
    }

    @Override
    public void doPraise(long id, String type, boolean praise, final int position) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("favoriteId",id);
            jo.put("typeEnum",type);
            jo.put("praise",praise);
        }catch (Exception e){
            e.printStackTrace();
        }
        HttpPostUtil.post(UrlManager.NEWS_FEED_PRAISE_URL, jo.toString(),
                new ICallBackListener<ResponseBean>(){
                    @Override
                    public void onSuccess(int http_code, ResponseBean responseData) {
                        if (mView!=null)
                            mView.praiseSuccess(position);
                    }

                    @Override
                    public void onFail(int http_code, String message) {
                        if (mView!=null)
                            mView.praiseFailed(position);
                    }
                },ResponseBean.class);
    }

    @Override
    public void doComplaint(String articleId,String complaintContentEnum) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("articleId",articleId);
            jo.put("complaintContentEnum",complaintContentEnum);
        }catch (Exception e){
            e.printStackTrace();
        }
        HttpPostUtil.post(UrlManager.NEWS_FEED_COMPLAINT_URL,jo.toString(),
                new ICallBackListener<ResponseBean>(){
                    @Override
                    public void onSuccess(int http_code, ResponseBean responseData) {
                        if (mView!=null) {
                            mView.complaintSuccess();
                        }
                    }

                    @Override
                    public void onFail(int http_code, String message) {
                        ToastUtils.showShort(message);
                    }
                },ResponseBean.class);
    }

}
