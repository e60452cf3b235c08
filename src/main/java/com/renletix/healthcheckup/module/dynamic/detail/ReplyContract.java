package com.renletix.healthcheckup.module.dynamic.detail;

import com.renletix.healthcheckup.module.dynamic.bean.CommentListModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

/**
 * Contract for the reply screen: the presenter reports request results back through these View
 * callbacks.
 */
public interface ReplyContract {
  interface View extends IClmView<Presenter> {

    void showLoading(int stringId);

    void hideLoading();

    void replySuccess();

    /**
     * Receives the page of comments asked for by getCommentList.
     */
    void commentListCallBack(CommentListModel commentListModel);

    void delCommentSuccess();

    void delCommentFailed();

    void complaintSuccess();

  }

  interface Presenter extends  IClmPresenter {
    /**
     * 回复（动态下的回复，回复评论）
     * @param replyCommentId 回复的id
     * @param content 回复的内容
     */
    void feedReplyComment(long replyCommentId,String content);

    /**
     *
     * @param replyCommentId 评论id
     * @param page
     * @param pageSize
     * @param loading 是否显示loading
     */
    void getCommentList(long replyCommentId, int page, int pageSize, boolean loading);

    /**
     * 删除评论
     * @param commentId
     * @param newsFeedCommentType
     */
    void delComment(long commentId , String newsFeedCommentType);

    /**
     * 举报评论
     * @param commentId 评论id
     * @param complaintContentTypeEnum 举报内容类型
     * @param newsFeedCommentType
     */
    void doCommentComplaint(long commentId,String complaintContentTypeEnum,String newsFeedCommentType);

    /**
     * 回复评论
     * @param commentId 评论 id
     * @param content 回复的内容
     */
    void doReplyForReply(long commentId,String content);


  }
}
