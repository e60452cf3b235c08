/*
 * Pairs the detail screen's view and presenter: the fragment calls the Presenter's request
 * methods, and results come back through the matching View callbacks, such as doPraise ending in
 * praiseSuccess or praiseFailed.
 */
package com.renletix.healthcheckup.module.dynamic.detail;

import com.renletix.healthcheckup.module.dynamic.bean.DynamicModel;
import com.renletix.healthcheckup.module.dynamic.bean.FeedCommentModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface DynamicDetailContract {

    interface View extends IClmView<Presenter> {

        void showLoading(int stringId);

        void hideLoading();

        void setNewsFeedCallBack(DynamicModel model);

        void setNewsFeedCallBackFailed(String errorMessage);

        void setFeedCommentList(FeedCommentModel model);

        void praiseSuccess();

        void praiseFailed();

        void replySuccess();

        void replyFailed();

        void complaintSuccess();

        void delSuccess();

        void delCommentSuccess();

        void delCommentFailed();

        void replyForReplySuccess();
    }

    interface Presenter extends IClmPresenter {

        void loadNewsFeed(long newsFeedId,boolean showLoading);

        void loadFeedCommentList(long page, long pageSize, long feedId);

        /**
         * The fragment passes "NEWS_FEED" as newsFeed when liking the post.
         */
        void doPraise(long feedId, String newsFeed, boolean praise);

        void doReply(long feedId, String content);

        void feedReplyComment(long commentId, String content);

        void doReplyForReply(long commentId, String content);

        /**
         * The post id arrives here as a string, unlike the long ids used elsewhere.
         */
        void doComplaint(String feedId, String reason);
        /**
         * The fragment sends type as "NEWS_FEED_COMMENT" or "NEWS_FEED_REPLY_COMMENT", which tells
         * a post comment apart from a reply; delComment uses the same values.
         */
        void doCommentComplaint(long commendId,String reason,String type);

        void delNewsFeed(long feedId);
        void delComment(long commendId,String type);
    }
}
