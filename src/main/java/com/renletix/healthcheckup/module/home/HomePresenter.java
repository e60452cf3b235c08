/*
 * Drives the home screen. It fetches the user, the latest index record, tasks, update info, a
 * notice, knowledge recommendations and a paged news feed over HTTP, and hands each result to the
 * HomeContract.View. It also relays a Bluetooth scale's search, connect and measure events from
 * BleBalanceManager to the view, and uploads each measured weight record. start subscribes to four
 * RxBus topics and triggers the first user and record loads; destroy unregisters those topics.
 * searchBlueTooth stores the Activity that reLoadReceive later uses, so a search must run before a
 * receive reload can find the scale.
 */
package com.renletix.healthcheckup.module.home;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lifesense.ble.bean.LsDeviceInfo;
import com.lifesense.ble.bean.constant.BroadcastType;
import com.lifesense.ble.bean.constant.DeviceType;
import com.renletix.healthcheckup.bean.DeviceRecordBean;
import com.renletix.healthcheckup.bean.HomeTaskModel;
import com.renletix.healthcheckup.bean.IndexRecordBean;
import com.renletix.healthcheckup.bean.MeUserModel;
import com.renletix.healthcheckup.bean.NoticeBean;
import com.renletix.healthcheckup.bean.ResponseBean;
import com.renletix.healthcheckup.bean.UpdateModel;
import com.renletix.healthcheckup.bluetooth.AbsBluetooth;
import com.renletix.healthcheckup.bluetooth.BleBalanceManager;
import com.renletix.healthcheckup.bluetooth.IBluetooth;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.home.bean.KnowledgeRecommendModel;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemDynamicListModel;
import com.renletix.healthcheckup.mvp.ClmPresenter;
import com.renletix.healthcheckup.util.FormatUtil;
import com.renletix.healthcheckup.util.RxBusUtil;
import com.renletix.healthcheckup.util.ToastUtil;
import com.renletix.healthcheckup.util.VersionUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomePresenter extends ClmPresenter<HomeContract.View> implements HomeContract.Presenter {
  private static final String TAG = "Sulk";
  /**
   * These streams come from RxBusUtil.register and are kept so that destroy can pass the same
   * instances back to unregister.
   */
  private Observable<Boolean> mLoginObservable;
  private Observable<Boolean> mModifyObservable;
  private Observable<Boolean> mUnitObservable;
  private Observable<Boolean> mNoticeObservable;
  /**
   * Reset to false on every true login event.
   */
  boolean isGoToProfile = false;
  /**
   * Set by searchBlueTooth and read by reLoadReceive. It stays null until a search has run.
   */
  Activity mActivity;

  public HomePresenter(HomeContract.View view) {
    super(view);
  }

  @Override
  public void start(Bundle savedInstanceState) {
    super.start(savedInstanceState);
    // Subscriptions are set up before the first loads run. Their disposables go into
    // mCompositeDisposable.
    initEvent();
    loadUser();
    loadIndexRecord();
  }

  private void initEvent() {
    mLoginObservable = RxBusUtil.getInstance().register("LOGIN_SUCCESS");
    mModifyObservable = RxBusUtil.getInstance().register("modify_profile");
    mUnitObservable = RxBusUtil.getInstance().register("CHANGE_UNIT");
    mNoticeObservable = RxBusUtil.getInstance().register("SHOW_NOTICE_DIALOG");
    // On a true login event the flag is cleared and the view is reset; then user and record are
    // reloaded and the view refreshes. A false value does nothing.
    mCompositeDisposable.add(mLoginObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
      if(aBoolean){
        isGoToProfile = false;
        mView.reSet();
        loadUser();
        loadIndexRecord();
        mView.onRefresh();
      }
    }));
    // A profile edit reloads the user and index record and refreshes the view. A false value is
    // ignored.
    mCompositeDisposable.add(mModifyObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
      if(aBoolean){
        loadUser();
        loadIndexRecord();
        mView.onRefresh();
      }
    }));

    // On a unit change, true reloads the data before refreshing, while false only refreshes the
    // view without fetching anything.
    mCompositeDisposable.add(mUnitObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
      if(aBoolean){
        loadUser();
        loadIndexRecord();
        mView.onRefresh();
      }else{
        mView.onRefresh();
      }
    }));
    // Only a true value opens the notice dialog.
    mCompositeDisposable.add(mNoticeObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
      if(aBoolean){
        mView.showNoticeDialog();
      }
    }));
  }

  @Override
  public void searchBlueTooth(Activity activity) {
    mActivity=activity;
    // Most scale events go straight to the view, and searchFailed and connectFailed both end in
    // connectDeviceFailed. doSearch and onSearchResult do nothing. A finished measurement is
    // uploaded. LIFE_SENSE selects which scale implementation the manager uses.
    BleBalanceManager.getUniqueInstance().doSearch(activity, new IBluetooth() {

      @Override
      public void blueToothNoOpen() {
        mView.blueToothNoOpen();
      }

      @Override
      public void doSearch(Activity activity) {

      }

      @Override
      public void searchDevice() {
        mView.searchDevice();
      }

      @Override
      public void searchFailed() {
        mView.connectDeviceFailed();
      }

      @Override
      public void readDeviceData() {
        mView.readDeviceData();
      }

      @Override
      public void connectDevice() {
        mView.connectDevice();
      }

      @Override
      public void connectFailed() {
        mView.connectDeviceFailed();
      }

      @Override
      public void onSearchResult(LsDeviceInfo lsDeviceInfo) {

      }

      @Override
      public void measureFailure() {
        mView.measureFailure();
      }

      @Override
      public void showFailToast(String msg) {
        mView.showFailToast(msg);
      }

      @Override
      public void weightError(DeviceRecordBean deviceRecord) {
        mView.weightError(deviceRecord);
      }

      @Override
      public void uploadWeightRecord(DeviceRecordBean recordBean) {
        // The qualified this is needed because this anonymous IBluetooth also declares
        // uploadWeightRecord. An unqualified call would recurse into itself.
        HomePresenter.this.uploadWeightRecord(recordBean);
      }
    }, BleBalanceManager.BleEnum.LIFE_SENSE);
  }

  @Override
  public void loadUser() {
    HttpGetUtil.get(UrlManager.GET_USER_ACTION, "", new ICallBackListener<MeUserModel>() {
      @Override
      public void onSuccess(int code, MeUserModel meUserModel) {
        // Only a response whose info is non-null reaches the view. This callback does not check
        // mView for null, and failures are silently dropped.
        if (null != meUserModel && null != meUserModel.getInfo()) {
          mView.setHomeUserBack(meUserModel);
        }
      }

      @Override
      public void onFail(int errCode, String message) {
      }
    }, MeUserModel.class);
  }

  /**
   * 请求数据
   */
  @Override
  public void loadIndexRecord() {
    HttpGetUtil.get(UrlManager.HOME_SEARCH_RECORD, "", new ICallBackListener<IndexRecordBean>() {
      @Override
      public void onSuccess(int code, IndexRecordBean recordBean) {
        // The record is passed on even if it is null; only a missing view is guarded against.
        if (mView != null){
          mView.setIndexRecord(recordBean);
        }
      }

      @Override
      public void onFail(int errCode, String message) {
      }
    },IndexRecordBean.class);
  }

  @Override
  public void uploadWeightRecord(DeviceRecordBean deviceRecordBean){
    Gson gson = new Gson();
    // The device record is serialized with Gson and sent as the POST body.
    String infoStr = gson.toJson(deviceRecordBean);
    HttpPostUtil.post(UrlManager.HOME_UPLOAD_RECORD, infoStr, new ICallBackListener<IndexRecordBean>() {
      @Override
      public void onSuccess(int code, IndexRecordBean data) {
        if (mView != null) {
          // If the server returns abnormal-weight data, the view gets the original device record
          // together with it, and the record and weight are not updated. Otherwise the index
          // record and the formatted weight are shown. data is dereferenced without a null check.
          if (data.getAbnormalWeight() != null) {
            mView.abnormalWeightBean(deviceRecordBean, data.getAbnormalWeight());
          } else {
            mView.setIndexRecord(data);
            mView.setWeight(FormatUtil.formatNum(data.getWeight()),data);
          }
        }

      }

      @Override
      public void onFail(int errCode, String message) {
        if (mView != null) {
          // Error code -1 goes to syncDataFailed; any other code goes to readDeviceNoData.
          if (errCode == -1){
            mView.syncDataFailed();
          }else{
            mView.readDeviceNoData();
          }
        }
      }
    },IndexRecordBean.class);
  }

  /**
   * 重新加载体脂秤的数据接收
   */
  @Override
  public void reLoadReceive(){
    // mActivity is null if searchBlueTooth never ran. A null scale is only logged, and no reload
    // happens.
    AbsBluetooth bluetooth = BleBalanceManager.getUniqueInstance().getBluetooth(mActivity);
    if(bluetooth!=null){
      Log.d("sulk","reLoadReceive():不为空");
      bluetooth.reLoadReceive();
    }else{
      Log.d("sulk","reLoadReceive():为空");
    }
  }

  @Override
  public void loadTasks() {
    // The {versionCode} placeholder is replaced with the app's version code, so 12 gives a path
    // containing 12. mView.getContext() is called before any null check, so the view must be
    // attached.
    String url = UrlManager.HOME_PUSH_TASKS.replace("{versionCode}", VersionUtil.getVersionCode(mView.getContext())+"");
    HttpGetUtil.get(url, "", new ICallBackListener<HomeTaskModel>() {
      @Override
      public void onSuccess(int code,HomeTaskModel Data) {
        if (mView != null) {
          mView.setTasksCallBack(Data);
        }
      }

      @Override
      public void onFail(int errCode, String message) {
        Log.d("sulk", message);
      }
    },HomeTaskModel.class);
  }

  @Override
  public void update() {
    // The constructor is the try's first step and does not throw, so toString below always has an
    // object, even if a put fails and leaves it partly filled.
    JSONObject jsonObject = null;
    try {
      jsonObject = new JSONObject();
      jsonObject.put("version", VersionUtil.getVersionName(mView.getContext()));
      jsonObject.put("code", VersionUtil.getVersionCode(mView.getContext()));
      // The body carries the version name, the version code and the fixed platform string ANDROID.
      jsonObject.put("platform", "ANDROID");
    } catch (Exception e) {
      e.printStackTrace();
    }
    HttpPostUtil.post(UrlManager.UPDATE_URL, jsonObject.toString(), new ICallBackListener<UpdateModel>() {

      @Override
      public void onSuccess(int code, UpdateModel data) {
        // A null result is ignored; otherwise the view is called without checking mView.
        if (data != null)
          mView.updateCallBack(data);
      }

      @Override
      public void onFail(int errCode, String message) {
      }

    }, UpdateModel.class);
  }

  @Override
  public void requestNotice() {
    // This uses get2 with a full address instead of a UrlManager constant.
    HttpGetUtil.get2("http://notice.example/notice", "", new ICallBackListener<NoticeBean>() {
      @Override
      public void onSuccess(int code, NoticeBean data) {
          if(mView!=null){
            mView.noticeCallBack(data);
          }

      }

      @Override
      public void onFail(int errCode, String message) {

      }
    }, NoticeBean.class);
  }

  @Override
  public void loadRecommend() {
    HttpGetUtil.get(UrlManager.KNOWLEDGE_RECOMMEND_URL, "", new ICallBackListener<KnowledgeRecommendModel>() {
      @Override
      public void onSuccess(int code, KnowledgeRecommendModel Data) {
        // The result goes to the view without a null check on mView. A failure shows the server's
        // message as a short toast.
        mView.setRecommendCallBack(Data);
      }

      @Override
      public void onFail(int errCode, String message) {
        ToastUtils.showShort(message);
      }
    }, KnowledgeRecommendModel.class);
  }

  @Override
  public void loadNewsFeed(long page, long pageSize) {
    JSONObject jsonObject = new JSONObject();
    try {
      // page and pageSize are sent as JSON numbers, so page 1 with pageSize 10 posts
      // {"page":1,"pageSize":10}.
      jsonObject.put("page", page);
      jsonObject.put("pageSize", pageSize);
    } catch (Exception e) {
      e.printStackTrace();
    }
    HttpPostUtil.post(UrlManager.NEWS_FEED_SEARCH_LIST_URL, jsonObject.toString(), new ICallBackListener<HomeItemDynamicListModel>() {
      @Override
      public void onSuccess(int code, HomeItemDynamicListModel Data) {
        if(mView!=null)mView.setNewsFeedCallBack(Data);
      }

      @Override
      public void onFail(int errCode, String message) {
        ToastUtils.showShort(message);
      }
    }, HomeItemDynamicListModel.class);
  }

  @Override
  public void delNewsFeed(long id, int position) {
    // The id fills the {id} placeholder, so 42 ends the path with 42. position is not sent; it is
    // only handed back to delSuccess.
    HttpPostUtil.delete(UrlManager.NEWS_FEED_DELETE_URL.replace("{id}", id + ""), "", new ICallBackListener<ResponseBean>() {

      @Override
      public void onSuccess(int code, ResponseBean data) {
        if(mView!=null)mView.delSuccess(position);
      }

      @Override
      public void onFail(int errCode, String message) {
        ToastUtils.showShort(message);
      }

    }, ResponseBean.class);
  }

  @Override
  public void doReply(long newFeedId, String content) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("newFeedId", newFeedId);
      jsonObject.put("content", content);
    } catch (Exception e) {
      e.printStackTrace();
    }
    HttpPostUtil.post(UrlManager.FEED_FIRST_COMMENT_URL, jsonObject.toString(), new ICallBackListener<ResponseBean>() {

      @Override
      public void onSuccess(int code, ResponseBean data) {
        if(mView!=null)mView.replySuccess();
      }

      @Override
      public void onFail(int errCode, String message) {
        // On failure the view is notified and the message is toasted, but both happen only while
        // the view is still present.
        if(mView!=null){
          mView.replyFailed();
          ToastUtil.showToast(message);
        }

      }
    }, ResponseBean.class);
  }

  @Override
  public void doComplaint(String articleId, String content) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("articleId", articleId);
      // content is sent under the key complaintContentEnum.
      jsonObject.put("complaintContentEnum", content);
    } catch (Exception e) {
      e.printStackTrace();
    }
    HttpPostUtil.post(UrlManager.NEWS_FEED_COMPLAINT_URL, jsonObject.toString(), new ICallBackListener<ResponseBean>() {

      @Override
      public void onSuccess(int code, ResponseBean data) {
        if(mView!=null)mView.complaintSuccess();
      }

      @Override
      public void onFail(int errCode, String message) {
        ToastUtils.showShort(message);
      }

    }, ResponseBean.class);
  }

  @Override
  public void doPraise(long favoriteId, String type, boolean isPraise, int position) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("favoriteId", favoriteId);
      jsonObject.put("typeEnum", type);
      // The praise flag goes out as a JSON boolean. position is echoed to praiseSuccess, and a
      // failure calls praiseFailed without it.
      jsonObject.put("praise", isPraise);
    } catch (Exception e) {
      e.printStackTrace();
    }
    HttpPostUtil.post(UrlManager.NEWS_FEED_PRAISE_URL, jsonObject.toString(), new ICallBackListener<ResponseBean>() {

      @Override
      public void onSuccess(int code, ResponseBean data) {
        if(mView!=null)mView.praiseSuccess(position);
      }

      @Override
      public void onFail(int errCode, String message) {
        if(mView!=null)mView.praiseFailed();
      }

    }, ResponseBean.class);
  }

  /**
   * Each call builds a new list of eight device types, ending with UNKNOWN.
   */
  public static List<DeviceType> getDeviceTypes() {
    List<DeviceType> deviceTypes = new ArrayList<>();
    deviceTypes.add(DeviceType.SPHYGMOMANOMETER);
    deviceTypes.add(DeviceType.FAT_SCALE);
    deviceTypes.add(DeviceType.WEIGHT_SCALE);
    deviceTypes.add(DeviceType.HEIGHT_RULER);
    deviceTypes.add(DeviceType.PEDOMETER);
    deviceTypes.add(DeviceType.KITCHEN_SCALE);
    deviceTypes.add(DeviceType.BLOOD_GLUCOSE_METER);
    deviceTypes.add(DeviceType.UNKNOWN);
    return deviceTypes;
  }

  /**
   * Always returns BroadcastType.ALL.
   */
  public static BroadcastType getBroadcastType() {
    return BroadcastType.ALL;
  }


  @Override
  public void destroy() {
    // The base destroy runs before the bus topics are unregistered.
    super.destroy();
    // Each topic is unregistered with the same Observable instance that initEvent got from
    // register.
    RxBusUtil.getInstance().unregister("LOGIN_SUCCESS", mLoginObservable);
    RxBusUtil.getInstance().unregister("modify_profile", mModifyObservable);
    RxBusUtil.getInstance().unregister("CHANGE_UNIT", mUnitObservable);
    RxBusUtil.getInstance().unregister("SHOW_NOTICE_DIALOG", mNoticeObservable);
  }

  @Override
  public void connectBlueTooth(LsDeviceInfo lsDeviceInfo) {
  }

}
