/*
 * Builds the home screen as one typed list shown by a single RecyclerView adapter. Fixed section
 * placeholders go in first, presenter callbacks then fill or remove them, and news feed pages are
 * appended after them. Pull-to-refresh clears the list, re-adds the sections and requests the
 * index record, the recommendations and feed page 1, while load-more requests the page that the
 * last feed callback moved to. Feed item actions pass the item's list position to the presenter,
 * and the success callbacks use that position to update or remove the item. Separately, a step
 * counting service is started, bound and polled every five seconds until the view is destroyed.
 */
package com.renletix.healthcheckup.module.home;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;
import com.hyphenate.easeui.model.EaseUserInfoBean;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.jaeger.library.StatusBarUtil;
import com.lifesense.ble.bean.LsDeviceInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.TodayStepService;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.HomeV6Adapter;
import com.renletix.healthcheckup.bean.AbnormalWeightBean;
import com.renletix.healthcheckup.bean.DeviceRecordBean;
import com.renletix.healthcheckup.bean.HomeTaskModel;
import com.renletix.healthcheckup.bean.IndexRecordBean;
import com.renletix.healthcheckup.bean.MeUserModel;
import com.renletix.healthcheckup.bean.NoticeBean;
import com.renletix.healthcheckup.bean.UpdateModel;
import com.renletix.healthcheckup.callback.IDialogClickListener;
import com.renletix.healthcheckup.chat.util.MessageHitoryUtils;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.global.LocalStorageUtil;
import com.renletix.healthcheckup.module.dynamic.detail.DynamicDetailActivity;
import com.renletix.healthcheckup.module.home.bean.KnowledgeRecommendModel;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeBaseBean;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeHeadItemBean;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemBannerBean;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemDynamicListBean;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemDynamicListModel;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemNewsBean;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemNewsFollowBean;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemTasksBean;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemToolsBean;
import com.renletix.healthcheckup.module.home.itemViews.bean.ItemEditBean;
import com.renletix.healthcheckup.module.home.listener.StepListener;
import com.renletix.healthcheckup.module.home.notice.NoticeActivity;
import com.renletix.healthcheckup.module.home.uitl.BlueToothDialogUtil;
import com.renletix.healthcheckup.module.knowledge.detail.OnSelectedListener;
import com.renletix.healthcheckup.module.knowledge.detail.ReportDialogFragment;
import com.renletix.healthcheckup.module.login.util.LoginUtil;
import com.renletix.healthcheckup.module.message.MessageRequest;
import com.renletix.healthcheckup.module.visitor.VisitorActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.DateUtils;
import com.renletix.healthcheckup.util.DialogUtil;
import com.renletix.healthcheckup.util.EaseUtil;
import com.renletix.healthcheckup.util.RxBusUtil;
import com.renletix.healthcheckup.util.ScreenAdUtils;
import com.renletix.healthcheckup.view.MenuBottomDialog;
import com.renletix.healthcheckup.view.NoAlphaItemAnimator;
import com.renletix.healthcheckup.view.dialog.HomeDialogNotice;
import com.renletix.healthcheckup.view.dialog.NoticeDialog;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentNew extends ClmFragment<HomeContract.Presenter> implements
        HomeContract.View {

    SmartRefreshLayout mPullRefreshLayout;
    RecyclerView mainRecyclerView;

    /**
     * Handed to the adapter when it is built, and every change to it here is followed by
     * notifyDataSetChanged. After a refresh it starts with the seven placeholders from initData,
     * which setRecommendCallBack may shrink, and feed items follow them.
     */
    private List<HomeBaseBean> mList = new ArrayList<>();
    /**
     * Next feed page to request. Refresh resets it to 1 and each non-null feed callback adds one,
     * so after page 1 arrives a load-more asks for page 2.
     */
    private long page = 1;
    private long pageSize = 10;
    /**
     * Set by refresh and cleared by the next feed callback.
     */
    private boolean isRefresh;


    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_home_v6;
    }

    /**
     * An empty Bundle is still attached, so getArguments returns a Bundle rather than null.
     */
    public static HomeFragmentNew newInstance() {
        Bundle args = new Bundle();
        HomeFragmentNew fragment = new HomeFragmentNew();
        fragment.setArguments(args);
        return fragment;

    }

    HomeV6Adapter mHomeV6Adapter;

    FrameLayout top_bar;

    @Override
    protected void initView(View v) {
        StatusBarUtil.setTransparentForImageViewInFragment(getActivity(), null);
        StatusBarUtil.setLightMode(getActivity());
        ScreenAdUtils.requestScreenAd();
        MessageRequest.requestMessage();
        MessageHitoryUtils.loadConversationList();
        LocalStorageUtil.getInstance().init(getActivity());
        // Binds the step service. The binding and the poll loop it starts are torn down in
        // onDestroyView.
        initSport();


        // Tells the RecyclerView that adapter changes don't alter its own size, so it skips a
        // relayout of itself on each change.
        mainRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mainRecyclerView.setLayoutManager(manager);

        mainRecyclerView.setItemAnimator(new NoAlphaItemAnimator());

        mHomeV6Adapter = new HomeV6Adapter(mList, this);
        mainRecyclerView.setAdapter(mHomeV6Adapter);
        // Each clicked view's tag holds an ItemEditBean with the item's position in mList and an
        // action type: 0 opens the item menu and 1 toggles praise.
        mHomeV6Adapter.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemEditBean item = (ItemEditBean) v.getTag();
                int pos = item.getPos();
                // A position at or past the end yields null instead of an index error.
                HomeItemDynamicListBean homeItemDynamicListBean = pos < mList.size() ? (HomeItemDynamicListBean) mList.get(pos) : null;

                switch (item.getType()) {
                    case 0:
                        Log.d("sulk", "pos:" + pos);

                        MenuBottomDialog dialog = new MenuBottomDialog(getActivity(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.btn_del:
                                        // The delete button has two roles. Deletable items get a
                                        // confirmation and then delNewsFeed, whose result returns
                                        // through delSuccess with the same position; other items
                                        // get a report dialog whose chosen reason goes to
                                        // doComplaint.
                                        if (homeItemDynamicListBean.isCanDelete()) {
                                            DialogUtil.showDialog(getContext(), "你确定要删除该动态吗?", new IDialogClickListener() {
                                                @Override
                                                public void ok() {
                                                    mPresenter.delNewsFeed(homeItemDynamicListBean.getId(), pos);
                                                }

                                                @Override
                                                public void cancel() {

                                                }
                                            });

                                        } else {
                                            ReportDialogFragment dialogFragment = new ReportDialogFragment(getContext());
                                            dialogFragment.setOnSelectedListener(new OnSelectedListener() {
                                                @Override
                                                public void selected(String s) {
                                                    mPresenter.doComplaint(homeItemDynamicListBean.getId() + "", s);
                                                }
                                            });
                                            dialogFragment.show();
                                        }

                                        break;
                                    case R.id.btn_comment:

                                        DynamicDetailActivity.start(getContext(), homeItemDynamicListBean.getId());
                                        break;
                                }
                            }
                        }, homeItemDynamicListBean.isCanDelete());
                        dialog.show();

                        break;
                    case 1:

                        // Sends the negation of the current flag, which is the state to switch to,
                        // then flips the local flag at once so praiseSuccess reads the new state.
                        // For example, an unpraised item sends true and is already marked praised
                        // before the reply arrives.
                        mPresenter.doPraise(homeItemDynamicListBean.getId(), "NEWS_FEED", !homeItemDynamicListBean.isPraise(), pos);
                        homeItemDynamicListBean.togglePraise();


                        break;
                }

            }
        });


        // Sections are added here so the list isn't empty before the first load. The refresh
        // triggered below clears and re-adds them.
        initData();
        mPullRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        mPullRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
        // autoRefresh shows the refresh header and fires the refresh listener, so the first data
        // load goes through refresh().
        mPullRefreshLayout.autoRefresh();
    }

    public void refresh() {
        isRefresh = true;
        page = 1;
        // Undoes the load-more disable that the feed callback applies once a page comes back
        // empty.
        mPullRefreshLayout.setEnableLoadMore(true);

        // Without a presenter nothing is cleared or requested, but the flags and page above are
        // still reset.
        if (mPresenter != null) {
            // Clearing and then re-adding the sections drops old feed items along with positions
            // held by earlier menus, and keeps the placeholders at the front for the new pages.
            mList.clear();
            initData();
            mHomeV6Adapter.notifyDataSetChanged();
            refreshIndexRecord();
            // Recommendations and feed arrive in separate callbacks. Recommendations touch only
            // section objects and the feed only appends, so either may return first.
            mPresenter.loadRecommend();
            mPresenter.loadNewsFeed(page, pageSize);
        }
    }

    public void loadMore() {
        // Asks for the page left by the previous feed callback, which increments it only when a
        // reply comes back.
        mPresenter.loadNewsFeed(page, pageSize);
    }

    /**
     * Wired to the visitor_tv view by the binding class.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.visitor_tv:
                VisitorActivity.start(getContext());
                break;
        }
    }


    /**
     * Appends the fixed sections in display order, each tagged with a view type number.
     * setIndexRecord finds the head item by type 0, so the head must keep that value.
     */
    private void initData() {
        HomeHeadItemBean headItemBean = new HomeHeadItemBean();
        headItemBean.setHomeViewType(0);
        mList.add(headItemBean);

        HomeItemTasksBean homeItemTasksBean = new HomeItemTasksBean();
        homeItemTasksBean.setHomeViewType(3);
        mList.add(homeItemTasksBean);

        HomeItemToolsBean toolsBean = new HomeItemToolsBean();
        toolsBean.setHomeViewType(4);
        mList.add(toolsBean);

        HomeItemNewsBean itemNewsBean = new HomeItemNewsBean();
        itemNewsBean.setHomeViewType(1);
        mList.add(itemNewsBean);

        HomeItemBannerBean itemBannerBean = new HomeItemBannerBean();
        itemBannerBean.setHomeViewType(5);
        mList.add(itemBannerBean);


        HomeItemNewsFollowBean itemNewsFollowBean = new HomeItemNewsFollowBean();
        itemNewsFollowBean.setHomeViewType(2);
        mList.add(itemNewsFollowBean);


        // Last fixed entry. When no section is removed, feed items start at index 7.
        HomeBaseBean emptyBean = new HomeBaseBean();
        emptyBean.setHomeViewType(8);
        mList.add(emptyBean);


    }


    @Override
    public void blueToothNoOpen() {
        // Shown when the presenter reports Bluetooth off. searchDevice below shows the search
        // dialog from the same helper.
        BlueToothDialogUtil.newInstance(getActivity()).showOpenBlueTooth();
    }

    @Override
    public void onSearchResults(LsDeviceInfo deviceInfo) {

    }

    @Override
    public void searchFailed() {

    }

    @Override
    public void connectDevice() {

    }

    @Override
    public void syncDataFailed() {

    }

    @Override
    public void weightError(DeviceRecordBean deviceRecordBean) {

    }

    @Override
    public void abnormalWeightBean(DeviceRecordBean deviceRecordBean, AbnormalWeightBean abnormalWeightBean) {

    }

    @Override
    public void connectDeviceFailed() {

    }

    @Override
    public void measureFailure() {

    }

    @Override
    public void readDeviceData() {

    }

    @Override
    public void readDeviceNoData() {

    }

    @Override
    public void searchDevice() {
        BlueToothDialogUtil.newInstance(getActivity()).showSearchDevice();
    }

    @Override
    public void reSet() {
    }

    @Override
    public void showFailToast(String responseThrowable) {
    }


    @Override
    public void showLoading(int resId) {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setIndexRecord(IndexRecordBean indexRecordBean) {
        if (indexRecordBean != null) {
            // Stored app-wide as a string: an id of 0 or less becomes an empty string, and 42
            // becomes "42".
            HTApp.recordId = indexRecordBean.getId() > 0 ? indexRecordBean.getId() + "" : "";
            HTApp.weight = indexRecordBean.getWeight();
            // Compares calendar dates as yyyy-MM-dd strings, not elapsed time. A record created at
            // 23:59 yesterday gives false even when checked at 00:01.
            if (DateUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd").equals(DateUtils.getDateToString(indexRecordBean.getCreateTime(), "yyyy-MM-dd"))) {
                todayIsAbove = true;
            } else {
                todayIsAbove = false;
            }


            // Attaches the record to the first type-0 item only and stops there. With no head
            // item, or with a null record, the list is left as it is.
            for (HomeBaseBean homeBaseBean : mList) {
                if (homeBaseBean.getHomeViewType() == 0) {
                    ((HomeHeadItemBean) homeBaseBean).setIndexRecordBean(indexRecordBean);
                    if (mHomeV6Adapter != null) {
                        mHomeV6Adapter.notifyDataSetChanged();
                    }

                    return;
                }
            }
        }
    }

    @Override
    public void setWeight(String weight, IndexRecordBean indexRecordBean) {

    }

    @Override
    public void setHomeUserBack(MeUserModel meUserModel) {

        if (meUserModel != null && meUserModel.getInfo() != null) {


            // TAB_REFRESH is posted only when a user was already stored and the role flag changed.
            // The first load, where mUserInfo is null, sends no event.
            if (HTApp.mUserInfo != null && HTApp.mUserInfo.isRole() != meUserModel.getInfo().isRole()) {
                HTApp.mUserInfo = meUserModel.getInfo();
                RxBusUtil.getInstance().post("TAB_REFRESH", true);
            }
            HTApp.mUserInfo = meUserModel.getInfo();
            // Must run before setTutor below, which reads the flag back through getIsTutor.
            LoginUtil.saveIsTutor(meUserModel.getInfo().isRole());
            EaseConversationAdapter.mUserId = HTApp.mUserInfo.getId() + "";
            // The user id string is passed as both arguments to loginEase.
            EaseUtil.loginEase(meUserModel.getInfo().getId() + "", meUserModel.getInfo().getId() + "");

            EaseUserInfoBean easeUserInfoBean = new EaseUserInfoBean();
            easeUserInfoBean.setAvatarUrl(meUserModel.getInfo().getAvatar());
            // A null sex falls back to true.
            easeUserInfoBean.setSex(meUserModel.getInfo().getSex() != null ? meUserModel.getInfo().getSex() : true);
            easeUserInfoBean.setNickName(meUserModel.getInfo().getName());
            easeUserInfoBean.setTutor(LoginUtil.getIsTutor());
            easeUserInfoBean.setUserId(meUserModel.getInfo().getId() + "");
            // Caches this profile under the user's id string in the static usersMap.
            EaseUserUtils.usersMap.put(meUserModel.getInfo().getId() + "", easeUserInfoBean);


            if (mHomeV6Adapter != null) {
                mHomeV6Adapter.notifyDataSetChanged();
            }
            Log.d("sulk", "=======:home：" + meUserModel.getInfo().getId());

        }

    }

    @Override
    public void updateCallBack(UpdateModel updateModel) {

    }

    @Override
    public void onRefresh() {
        if (mHomeV6Adapter != null) {
            mHomeV6Adapter.notifyDataSetChanged();
        }
        // Redraws the current list first, then asks the presenter for a fresh index record.
        refreshIndexRecord();
    }

    @Override
    public void refreshIndexRecord() {
        mPresenter.loadIndexRecord();
    }

    @Override
    public void refreshUser() {
        mPresenter.loadUser();
    }

    @Override
    public void onDestroyView() {
        // Each poll message schedules the next one, so removing the pending message ends the
        // five-second loop.
        mDelayHandler.removeMessages(REFRESH_STEP_WHAT);
        // Unbinds only while a connection exists and the fragment is attached. Nulling it
        // afterwards means a later call won't unbind twice.
        if (mStepConnection != null && getActivity() != null) {
            getActivity().unbindService(mStepConnection);
        }
        mStepConnection = null;
        iSportStepInterface = null;
        super.onDestroyView();
    }

    @Override
    public void noticeCallBack(NoticeBean noticeBean) {
        if (noticeBean != null) {
            // Status "0" does nothing and unlisted values are ignored. "1" shows a dialog at most
            // once per process through the app-wide isShowNotice flag. "2" opens NoticeActivity
            // with the bean and finishes the host activity.
            switch (noticeBean.getStatus()) {
                case "0":
                    break;
                case "1":
                    if (!HTApp.isShowNotice) {
                        HTApp.isShowNotice = true;
                        NoticeDialog dialog = new NoticeDialog(getContext());
                        dialog.setTitle(noticeBean.getTitle());
                        dialog.setContent(noticeBean.getDescription());
                        dialog.show();
                    }
                    break;
                case "2":
                    Intent intent = new Intent(getContext(), NoticeActivity.class);
                    // putExtra with a bean object compiles only if NoticeBean is Serializable or
                    // Parcelable.
                    intent.putExtra("KEY_NOTICE_BEAN", noticeBean);
                    startActivity(intent);
                    finishActivity();
                    break;
            }
        }
    }

    @Override
    public void setRecommendCallBack(KnowledgeRecommendModel knowledgeRecommendModel) {
        if (knowledgeRecommendModel != null) {
            // Loops over a copy so sections can be removed from mList inside the loop without a
            // ConcurrentModificationException.
            List<HomeBaseBean> copyList = new ArrayList<>();
            copyList.addAll(mList);
            for (HomeBaseBean bean : copyList) {
                if (bean instanceof HomeItemNewsBean) {
                    if (knowledgeRecommendModel.getRecommendArticle() != null && !knowledgeRecommendModel.getRecommendArticle().isEmpty()) {
                        ((HomeItemNewsBean) bean).setRecommendArticle(knowledgeRecommendModel.getRecommendArticle());
                    } else {
                        // A section with null or empty data is dropped until the next refresh
                        // re-adds it. Dropping the news section moves every later item, feed items
                        // included, up one position.
                        mList.remove(bean);
                    }
                }

                if (bean instanceof HomeItemNewsFollowBean) {
                    if (knowledgeRecommendModel.getRecommendLabel() != null && !knowledgeRecommendModel.getRecommendLabel().isEmpty()) {
                        ((HomeItemNewsFollowBean) bean).setRecommendLabel(knowledgeRecommendModel.getRecommendLabel());
                    } else {
                        mList.remove(bean);
                    }
                }

                if (bean instanceof HomeItemBannerBean) {
                    if (knowledgeRecommendModel.getHomepageBanner() != null && !knowledgeRecommendModel.getHomepageBanner().isEmpty()) {
                        ((HomeItemBannerBean) bean).setBanners(knowledgeRecommendModel.getHomepageBanner());
                    } else {
                        mList.remove(bean);
                    }
                }

                // Runs once per copied item, so the adapter is notified once for each entry, not
                // once per callback.
                if (mHomeV6Adapter != null) {
                    mHomeV6Adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void setTasksCallBack(HomeTaskModel taskModel) {
    }

    @Override
    public void setNewsFeedCallBack(HomeItemDynamicListModel homeItemDynamicListModel) {
        // A null model leaves page unchanged.
        if (homeItemDynamicListModel == null)
            return;
        // Advances even when the returned list is empty.
        page++;
        if (isRefresh) {
            isRefresh = false;
        }

        if (mList != null && mHomeV6Adapter != null) {
            // A non-empty page is appended after existing items. An empty or missing list turns
            // load-more off until refresh turns it back on.
            if (homeItemDynamicListModel != null && homeItemDynamicListModel.getNewsFeedList() != null && !homeItemDynamicListModel.getNewsFeedList().isEmpty()) {
                mList.addAll(homeItemDynamicListModel.getNewsFeedList());
                if (mHomeV6Adapter != null) {
                    mHomeV6Adapter.notifyDataSetChanged();
                }
            } else {
                mPullRefreshLayout.setEnableLoadMore(false);
            }
        } else {
            mPullRefreshLayout.setEnableLoadMore(false);
        }
        // Both finish calls run regardless of which gesture started the load, so whichever
        // indicator is active stops.
        mPullRefreshLayout.finishLoadMore();
        mPullRefreshLayout.finishRefresh();


    }

    @Override
    public void delSuccess(int pos) {
        ToastUtils.showShort("删除成功");
        // Removes the item at the position captured when the menu opened. The toast appears even
        // when the bounds check skips the removal.
        if (mList != null && mList.size() > pos) {
            mList.remove(pos);

            if (mHomeV6Adapter != null) {
                mHomeV6Adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void replySuccess() {
        ToastUtils.showShort("评论成功");

    }

    @Override
    public void replyFailed() {

    }

    @Override
    public void complaintSuccess() {
        ToastUtils.showShort("举报成功");

    }

    @Override
    public void praiseSuccess(int pos) {
        // Ignores a pos that is out of range or not a feed item. The message follows the flag
        // already flipped on click.
        if (pos < 0 || pos >= mList.size() || !(mList.get(pos) instanceof HomeItemDynamicListBean)) {
            return;
        }
        HomeItemDynamicListBean homeItemDynamicListBean = (HomeItemDynamicListBean) mList.get(pos);

        if (homeItemDynamicListBean.isPraise()) {
            ToastUtils.showShort("点赞成功");
        } else {
            ToastUtils.showShort("取消成功");
        }

        if (mHomeV6Adapter != null) {
            mHomeV6Adapter.notifyDataSetChanged();
        }


    }

    @Override
    public void praiseFailed() {

    }

    /**
     * Static, so it is shared by all instances and outlives this fragment. It is set by
     * setIndexRecord.
     */
    public static boolean todayIsAbove;


    /***
     * 计步
     */
    private ISportStepInterface iSportStepInterface;
    /**
     * Assigned inline in the bindService call and kept so onDestroyView can unbind it.
     */
    private ServiceConnection mStepConnection;
    private static final int REFRESH_STEP_WHAT = 0;
    /**
     * The Callback-only constructor uses the Looper of the constructing thread, so polls run on
     * the thread that builds the fragment, normally the main thread.
     */
    private Handler mDelayHandler = new Handler(new TodayStepCounterCall());
    private StepListener stepListener;
    /**
     * Delay between step polls, in milliseconds.
     */
    private long TIME_INTERVAL_REFRESH = 5000;

    /**
     * startService keeps the service running apart from the binding, and BIND_AUTO_CREATE creates
     * it if it isn't running. Once connected, the count is read once and the poll loop starts.
     */
    private void initSport() {
        Intent intent = new Intent(getActivity(), TodayStepService.class);
        getActivity().startService(intent);
        getActivity().bindService(intent, mStepConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Wraps the binder so AIDL calls reach the service.
                iSportStepInterface = ISportStepInterface.Stub.asInterface(service);
                try {
                    int sport = iSportStepInterface.getCurrentTimeSportStep();
                    if (stepListener != null) {
                        stepListener.setStep(sport);
                    }

                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // Starts the loop even when the first read threw a RemoteException. Only the first
                // value is lost.
                mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
    }

    /**
     * Each REFRESH_STEP_WHAT message reads the count if the service is connected, hands it to the
     * listener and schedules the next message, so a single message keeps the loop going until it
     * is removed.
     */
    class TodayStepCounterCall implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_STEP_WHAT:
                    if (null != iSportStepInterface) {
                        try {
                            int step = iSportStepInterface.getCurrentTimeSportStep();
                            if (stepListener != null) {
                                stepListener.setStep(step);
                            }
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                    //每隔5秒进行一次对步数的刷新
                    mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
                    break;
            }
            // Returning false lets the Handler's own handleMessage run afterwards, which does
            // nothing for a plain Handler.
            return false;
        }
    }

    /**
     * The listener can be set before or after the service connects. Until it is set, counts are
     * dropped, and the next poll delivers within five seconds.
     */
    public void setStepListener(StepListener stepListener) {
        this.stepListener = stepListener;
    }

    HomeDialogNotice homeDialogNotice = null;

    /**
     * The dialog is built once and reused, with its window stretched to screen width before the
     * first show. The isShowing check stops a repeat call from showing it twice.
     */
    @Override
    public void showNoticeDialog() {
        if (ScreenAdUtils.showNotice()) {
            if (homeDialogNotice == null) {
                homeDialogNotice = new HomeDialogNotice(getContext());

                WindowManager.LayoutParams attributes = homeDialogNotice.getWindow().getAttributes();
                attributes.width = ScreenUtils.getScreenWidth();
                homeDialogNotice.getWindow().setAttributes(attributes);

            }

            if (!homeDialogNotice.isShowing()) {
                homeDialogNotice.show();
            }

        }

    }

}
