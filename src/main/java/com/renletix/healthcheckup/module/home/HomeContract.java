/*
 * Defines the contract between the home screen's view and its presenter. The presenter takes
 * requests: loading records, user, tasks, news feed and recommendations; feed actions; Bluetooth
 * search and connect; weight upload; notices and updates. The view receives the resulting beans
 * and status signals through callbacks. The interfaces themselves fix no call order.
 */
package com.renletix.healthcheckup.module.home;

import android.app.Activity;

import com.lifesense.ble.bean.LsDeviceInfo;
import com.renletix.healthcheckup.bean.AbnormalWeightBean;
import com.renletix.healthcheckup.bean.DeviceRecordBean;
import com.renletix.healthcheckup.bean.HomeTaskModel;
import com.renletix.healthcheckup.bean.IndexRecordBean;
import com.renletix.healthcheckup.bean.MeUserModel;
import com.renletix.healthcheckup.bean.NoticeBean;
import com.renletix.healthcheckup.bean.UpdateModel;
import com.renletix.healthcheckup.module.home.bean.KnowledgeRecommendModel;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemDynamicListModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

/**
 * name：健客之家
 */

public interface HomeContract {

    /**
     * Extends IClmView with this contract's Presenter, so each view implementation is typed to
     * this presenter.
     */
    interface View extends IClmView<Presenter> {

        void setIndexRecord(IndexRecordBean data);

        void setRecommendCallBack(KnowledgeRecommendModel data);

        void setTasksCallBack(HomeTaskModel data);

        void setHomeUserBack(MeUserModel data);

        void setNewsFeedCallBack(HomeItemDynamicListModel data);

        /**
         * Delivers the same LsDeviceInfo type that connectBlueTooth accepts, so a found device can
         * be passed straight on to connect.
         */
        void onSearchResults(LsDeviceInfo ldevice);

        void setWeight(String weight, IndexRecordBean data);

        void noticeCallBack(NoticeBean data);

        void reSet();

        void searchFailed();

        void readDeviceData();

        void readDeviceNoData();

        void syncDataFailed();

        void searchDevice();

        void measureFailure();

        void abnormalWeightBean(DeviceRecordBean deviceRecordBean, AbnormalWeightBean abnormalWeightBean);

        void connectDevice();

        void connectDeviceFailed();

        void updateCallBack(UpdateModel updateModel);

        void showLoading(int delayMillis);

        void hideLoading();

        void showNoticeDialog();

        void showFailToast(String msg);

        void blueToothNoOpen();

        /**
         * The position is the same kind of list index that doPraise accepts, letting the view
         * update the praised item.
         */
        void praiseSuccess(int position);

        void praiseFailed();

        void replySuccess();

        void replyFailed();

        /**
         * The position is the same kind of index that delNewsFeed takes alongside the feed id.
         */
        void delSuccess(int position);

        void complaintSuccess();

        void refreshUser();

        void weightError(DeviceRecordBean record);

        void refreshIndexRecord();

        void onRefresh();
    }

    interface Presenter extends IClmPresenter {

        void loadIndexRecord();

        void loadUser();

        void loadTasks();

        /**
         * Paging uses two long values, a cursor id and a request time.
         */
        void loadNewsFeed(long cursorId, long requestTime);

        void loadRecommend();

        void doReply(long id, String msg);

        void delNewsFeed(long newsFeedId, int position);

        void doComplaint(String id, String msg);

        /**
         * The isPraise flag is passed with the target id and object string.
         */
        void doPraise(long id, String object, boolean isPraise, int position);

        void searchBlueTooth(Activity activity);

        void connectBlueTooth(LsDeviceInfo ldevice);

        void update();

        void requestNotice();

        void uploadWeightRecord(DeviceRecordBean deviceRecordBean);

        void reLoadReceive();
    }
}
