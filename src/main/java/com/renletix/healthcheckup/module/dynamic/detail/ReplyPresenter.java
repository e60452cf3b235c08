/*
 * Presenter for the reply list, which turns each user action into a JSON POST and reports the
 * result back to the view. Each method builds its body with JSONObject, posts it to its own
 * UrlManager endpoint and handles the parsed reply in an ICallBackListener. Success and failure
 * callbacks check mView for null before they touch it. Only the list and direct-reply requests
 * drive the loading dialog. Failures mostly surface as a toast of the server's info text.
 */
package com.renletix.healthcheckup.module.dynamic.detail;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.ResponseBean;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.dynamic.bean.CommentListModel;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import org.json.JSONObject;

public class ReplyPresenter extends ClmPresenter<ReplyContract.View> implements ReplyContract.Presenter {


    public ReplyPresenter(ReplyContract.View view) {
        super(view);
    }

    @Override
    public void getCommentList(long replyCommentId, int page, int pageSize, boolean showLoading) {
        // The loading dialog is shown only when asked for, and it is hidden on both success and
        // failure, so the view must support hideLoading without a prior show.
        if(showLoading){
            mView.showLoading(R.string.clm_loading);
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("replyCommentId", replyCommentId);
            jsonObject.put("page", page);
            jsonObject.put("pageSize", pageSize);

        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpPostUtil.post(UrlManager.FEED_REPLY_COMMENT_LIST_URL,jsonObject.toString(),new ICallBackListener<CommentListModel>(){

            @Override
            public void onSuccess(int code, CommentListModel bean) {
                if(mView != null ){
                    mView.hideLoading();
                    mView.commentListCallBack(bean);
                }
            }

            @Override
            public void onFail(int code, String info) {

                if(mView != null ) {
                    mView.hideLoading();
                }
            }
        },CommentListModel.class);


    }

    @Override
    public void feedReplyComment(long replyCommentId, String content) {



        // The view is used here without the null check that the callbacks make, so it must be
        // attached when this is called.
        mView.showLoading(R.string.clm_loading);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("replyCommentId", replyCommentId);
            jsonObject.put("content", content);

        } catch (Exception e) {
            e.printStackTrace();
        }



        HttpPostUtil.post(UrlManager.FEED_REPLY_COMMENT_URL,jsonObject.toString(),new ICallBackListener<ResponseBean>(){

            @Override
            public void onSuccess(int code, ResponseBean bean) {
                if(mView != null ){
                    mView.hideLoading();
                    mView.replySuccess();
                }
            }

            @Override
            public void onFail(int code, String info) {

                if(mView != null ) {
                    mView.hideLoading();
                }
                ToastUtils.showShort(info);


            }
        },ResponseBean.class);

    }

    @Override
    public void delComment(long id, String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("newsFeedCommentType", type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpPostUtil.post(UrlManager.FEED_COMMENT_DELETE_URL,jsonObject.toString(),new ICallBackListener<ResponseBean>(){

            @Override
            public void onSuccess(int code, ResponseBean bean) {

                if(mView != null) {
                    mView.delCommentSuccess();
                }
            }

            @Override
            public void onFail(int code, String info) {
                // The failure toast comes from here, so the view's failure callback does not need
                // to show one.
                ToastUtils.showShort(info);
                if(mView != null ) {
                    mView.delCommentFailed();
                }

            }
        },ResponseBean.class);
    }

    @Override
    public void doCommentComplaint(long id, String complaintContentType, String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("newsFeedCommentType", type);
            jsonObject.put("complaintContentType", complaintContentType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpPostUtil.post(UrlManager.FEED_COMMENT_COMPLAINT_URL,jsonObject.toString(),new ICallBackListener<ResponseBean>(){

            @Override
            public void onSuccess(int code, ResponseBean bean) {

                ToastUtils.showShort("举报成功");
            }

            @Override
            public void onFail(int code, String info) {
                ToastUtils.showShort(info);
            }
        },ResponseBean.class);
    }

    @Override
    public void doReplyForReply(long id, String content) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("content", content);

        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpPostUtil.post(UrlManager.FEED_REPLY_COMMENT_REPLY_URL,jsonObject.toString(),new ICallBackListener<ResponseBean>(){

            @Override
            public void onSuccess(int code, ResponseBean bean) {

                if(mView != null ) {
                    mView.replySuccess();
                }
            }

            @Override
            public void onFail(int code, String info) {
                ToastUtils.showShort(info);
            }
        },ResponseBean.class);

    }
}
