/*
 * Defines the view and presenter pair for a user's news feed list. The presenter loads pages,
 * deletes posts, sends replies, toggles likes and files reports. The view receives each outcome,
 * and the delete and like results carry the list position they apply to.
 */
package com.renletix.healthcheckup.module.dynamic.list;

import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemDynamicListModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface DynamicListContract {
    interface View extends IClmView<DynamicListContract.Presenter> {
        void showLoading(int loadingText);

        void hideLoading();

        void setUserNewsFeedBack(HomeItemDynamicListModel model);

        void delSuccess(int position);

        void replySuccess();

        void replyFailed();

        void praiseSuccess(int position);

        void praiseFailed(int position);

        void complaintSuccess();
    }

    interface Presenter extends IClmPresenter {

        void loadUserNewsFeed(long page, long size, long userId);

        void delNewsFeed(long id, int position);

        void doReply(long newsFeedId, String comment);

        void doPraise(long feedId, String feedType, boolean isPraise, int position);

        void doComplaint(String id, String reason);
    }
}
