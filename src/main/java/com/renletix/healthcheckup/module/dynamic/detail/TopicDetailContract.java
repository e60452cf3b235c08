/*
 * Contract between the topic detail screen and its presenter. View receives results and shows the
 * loading dialog, and Presenter carries the user's actions and the loads. Praise and delete
 * requests take a list position that the matching View callbacks also take. The feed list is paged
 * by a last-seen id, unlike the page numbers used for the reply list.
 */
package com.renletix.healthcheckup.module.dynamic.detail;

import com.renletix.healthcheckup.module.dynamic.bean.TopicDetailModel;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemDynamicListModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TopicDetailContract {
    interface View extends IClmView<Presenter> {

       void setTopicDetailCallBack(TopicDetailModel topicDetailModel);


        /**
         * Receives the same position that was given to doPraise.
         */
        void praiseSuccess(int position);

        void praiseFailed(int position);

        void replyFailed();


        void setNewsFeedCallBack(HomeItemDynamicListModel homeItemDynamicListModel);

        void complaintSuccess();

        /**
         * Receives the same position that was given to delNewsFeed.
         */
        void delSuccess(int position);
        void showLoading(int resourceId);

        void hideLoading();

        void replySuccess();
    }

    interface Presenter extends IClmPresenter{

        void loadTopicDetail(long topicId);

        /**
         * The type string and the praise flag select what is praised and whether the praise is set
         * or removed.
         */
        void doPraise(long topicId,String type,boolean praise,int position);

        void doReply(long id,String content);




        void doComplaint(String complaintContentType,String objectId);


        void delNewsFeed(long topicId, int position);




        /**
         * lastId is the cursor for the next batch, and isRefresh marks a reload from the start.
         */
        void loadNewsFeed(long topicId, long lastId, long pageSize,boolean isRefresh);




    }
}
