/*
 * Drives the home screen: it shows the latest weight and body-type reading, a live step count, a
 * three-column shortcut grid and a two-column grid of report links, and it presents every stage of
 * a Bluetooth scale search, connect and sync as dialogs. The presenter calls back into the view
 * methods with user data, index records, tasks, update and notice results, and scale events, and
 * those calls update the shared globals in HTApp that the click handlers later read. A bound step
 * service feeds a handler loop that refreshes the step title every few seconds until onDestroyView
 * removes the pending message and unbinds. Most navigation goes through canGoDetail, which blocks
 * until the user's profile is complete.
 */
package com.renletix.healthcheckup.module.home;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;
import com.hyphenate.easeui.model.EaseUserInfoBean;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.jaeger.library.StatusBarUtil;
import com.lifesense.ble.LsBleManager;
import com.lifesense.ble.bean.LsDeviceInfo;
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.TodayStepService;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.HomeAdapter;
import com.renletix.healthcheckup.adapter.TestReportAdapter;
import com.renletix.healthcheckup.bean.AbnormalWeightBean;
import com.renletix.healthcheckup.bean.DeviceBean;
import com.renletix.healthcheckup.bean.DeviceRecordBean;
import com.renletix.healthcheckup.bean.HomeItemBean;
import com.renletix.healthcheckup.bean.HomeTaskModel;
import com.renletix.healthcheckup.bean.IndexRecordBean;
import com.renletix.healthcheckup.bean.MeUserModel;
import com.renletix.healthcheckup.bean.NoticeBean;
import com.renletix.healthcheckup.bean.TestReportBean;
import com.renletix.healthcheckup.bean.UpdateModel;
import com.renletix.healthcheckup.chat.util.MessageHitoryUtils;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.global.LocalStorageUtil;
import com.renletix.healthcheckup.module.home.bean.KnowledgeRecommendModel;
import com.renletix.healthcheckup.module.home.body.weight.BodyWeightActivity;
import com.renletix.healthcheckup.module.home.body.whr.EntryBodyActivity;
import com.renletix.healthcheckup.module.home.dialog.DeviceDialog;
import com.renletix.healthcheckup.module.home.dialog.SelectDeviceDialog;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemDynamicListModel;
import com.renletix.healthcheckup.module.home.ketone.KetoneActivity;
import com.renletix.healthcheckup.module.home.medical.MedicalReportActivity;
import com.renletix.healthcheckup.module.home.more.MoreModuleActivity;
import com.renletix.healthcheckup.module.home.notice.NoticeActivity;
import com.renletix.healthcheckup.module.home.plan.PlanActivity;
import com.renletix.healthcheckup.module.home.reduction.FatReductionActivity;
import com.renletix.healthcheckup.module.home.reduction.dialog.CommonDialog;
import com.renletix.healthcheckup.module.home.sport.SportStepActivity;
import com.renletix.healthcheckup.module.home.task.HomeTaskActivity;
import com.renletix.healthcheckup.module.home.uitl.BlueToothDialogUtil;
import com.renletix.healthcheckup.module.login.util.LoginUtil;
import com.renletix.healthcheckup.module.me.balance.MyBalanceUtil;
import com.renletix.healthcheckup.module.message.MessageActivity;
import com.renletix.healthcheckup.module.message.MessageRequest;
import com.renletix.healthcheckup.module.profile.ProfileActivity;
import com.renletix.healthcheckup.module.report.HistoryRecordActivity;
import com.renletix.healthcheckup.module.report.ReportActivity;
import com.renletix.healthcheckup.module.visitor.VisitorActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.AppExitUtil;
import com.renletix.healthcheckup.util.AppUtil;
import com.renletix.healthcheckup.util.BluetoothUtil;
import com.renletix.healthcheckup.util.DateUtils;
import com.renletix.healthcheckup.util.DensityUtil;
import com.renletix.healthcheckup.util.EaseUtil;
import com.renletix.healthcheckup.util.FormatUtil;
import com.renletix.healthcheckup.util.MarketUtil;
import com.renletix.healthcheckup.util.NoticeUtil;
import com.renletix.healthcheckup.util.RxBusUtil;
import com.renletix.healthcheckup.util.ScreenAdUtils;
import com.renletix.healthcheckup.util.ThreadUtil;
import com.renletix.healthcheckup.util.ToastUtil;
import com.renletix.healthcheckup.util.UnitUtil;
import com.renletix.healthcheckup.util.UpdateUtil;
import com.renletix.healthcheckup.util.VersionUtil;
import com.renletix.healthcheckup.view.AutoLoopView;
import com.renletix.healthcheckup.view.ItemDecoration.GridDivider;
import com.renletix.healthcheckup.view.RecyclerViewScrollView;
import com.renletix.healthcheckup.view.arcProgress.CommonArcProgress;
import com.renletix.healthcheckup.view.dialog.DownLoadDialog;
import com.renletix.healthcheckup.view.dialog.HomeDialogNotice;
import com.renletix.healthcheckup.view.dialog.NoticeDialog;
import com.renletix.healthcheckup.view.dialog.UpdateDialog;
import com.renletix.healthcheckup.view.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class HomeFragment extends ClmFragment<HomeContract.Presenter> implements HomeContract.View {

    /**
     * Log tag for the Bluetooth state messages written by showBlueToothData.
     */
    private static final String TAG="Sulk";
    @BindView(R.id.above_btn) Button mAboveBtn;
    @BindView(R.id.last_time_tv) TextView mLastTimeTv;
    @BindView(R.id.arc_progress) FrameLayout mArcProgressContainer;
    @BindView(R.id.item_rv) RecyclerView mRecyclerView;
    @BindView(R.id.sport_title_tv) TextView mSportTitleTv;
    @BindView(R.id.item_home) RecyclerViewScrollView mScrollView;
    @BindView(R.id.item_task) LinearLayout mItemTask;

    @BindView(R.id.test_report_rv) RecyclerView mTestReportRV;
    @BindView(R.id.test_report_layout) LinearLayout mTestReportLayout;
    /**
     * Shortcut grid adapter; it is built over mList itself, so a click position indexes mList
     * directly.
     */
    HomeAdapter mAdapter;
    List<HomeItemBean> mList = new ArrayList<>();
    private  CommonDialog mDialog;
    AutoLoopView mAutoLoopView;
    CommonArcProgress mArcProgress;
    TestReportAdapter mTestReportAdapter;
    List<TestReportBean> mTestList = new ArrayList<>();
    /**
     * Measured height of the shortcut grid, captured once in the global layout listener and used
     * to size each cell.
     */
    int recyclerViewHeight = 0;
    private ISportStepInterface iSportStepInterface;
    private ServiceConnection mStepConnection;
    /**
     * Drives the step refresh loop; TodayStepCounterCall reposts REFRESH_STEP_WHAT after each
     * refresh, so the loop runs until onDestroyView removes the message.
     */
    private Handler mDelayHandler = new Handler(new TodayStepCounterCall());
    private final static int REFRESH_STEP_WHAT = 0;
    /**
     * Delay in milliseconds between step count refreshes.
     */
    private long TIME_INTERVAL_REFRESH = 5000;
    /**
     * True when the latest index record was created on today's calendar date; set by
     * setIndexRecord and checked by the REPORT grid item.
     */
    boolean todayIsAbove = false;

    public HomeFragment() {}

    /**
     * Returns a fragment with an empty arguments bundle; nothing is read from it in this class.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts the step service so it keeps running on its own, then binds to it to read counts; the
     * binding is released in onDestroyView.
     */
    private void initSport() {
        Intent intent = new Intent(getActivity(), TodayStepService.class);
        getActivity().startService(intent);
        mStepConnection = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {

            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Wraps the binder in the AIDL interface so getCurrentTimeSportStep can be called
                // across the service boundary.
                iSportStepInterface =  ISportStepInterface.Stub.asInterface(service);

                try {
                    // Shows the count immediately on connection instead of waiting for the first
                    // timer tick.
                    int step = iSportStepInterface.getCurrentTimeSportStep();
                    mSportTitleTv.setText(getString(R.string.home_step_title, "" + step));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // Starts the periodic refresh only after a connection exists, so the first tick
                // already has an interface to read.
                mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
            }
        };
        getActivity().bindService(intent, mStepConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        // Starts the step service before any view setup because the connection callback writes
        // into mSportTitleTv, which Butter Knife has already bound by the time initView runs.
        initSport();
        ScreenAdUtils.requestScreenAd();
        // Resets the arc gauge to an empty body type and zero weight and BMI until setIndexRecord
        // supplies real values.
        mArcProgress = new CommonArcProgress(getContext());
        mArcProgress.setBodyText("");
        mArcProgress.setWeightText(0);
        mArcProgress.setBmiText(0);
        // Clears the container first so a recreated view does not stack a second gauge on top of
        // an old one.
        mArcProgressContainer.removeAllViews();
        mArcProgressContainer.addView(mArcProgress.getView());
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Draws a 0.8 dp white divider between cells; on a 3x density screen dip2px turns that
        // into about 2 px.
        mRecyclerView.addItemDecoration(new GridDivider(getContext(), DensityUtil.dip2px(getContext(), 0.8f), getResources().getColor(R.color.android_white)));
        mAdapter = new HomeAdapter(getList());
        mRecyclerView.setAdapter(mAdapter);
        // Sets the scale button label from the saved balance type before any data arrives.
        onRefresh();
        showBlueToothData();
        initTestReport();
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // The null check covers a layout pass that fires after the view has been unbound.
                if (mRecyclerView != null) {
                    //获取控件的高度
                    recyclerViewHeight = mRecyclerView.getHeight();
                    // Makes each cell half the grid's height so two rows fill it; a 600 px grid
                    // gives 300 px cells, and the three items from getList take a single row.
                    mAdapter.setItemViewHeight(recyclerViewHeight / 2);
                    mAdapter.notifyDataSetChanged();
                    //移除监听事件，避免重复回调
                    mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    // Delays the guide by 800 ms so the grid's children and the report layout have
                    // their final on-screen positions when showSecondGuide measures them.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showSecondGuide();
                        }
                    },800);

                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the item up in mList, which is the same list the adapter shows, so
                // positions always match.
                HomeItemBean homeItemBean = mList.get(position);
                switch (homeItemBean.getHomeEnum()) {

                    case REPORT:
                        // Report access first needs user info from setHomeUserBack; without it
                        // canGoDetail would show the profile dialog instead of this wait message.
                        if (HTApp.mUserInfo == null) {
                            ToastUtil.showToast("等待首页数据加载完成，才能查看今日报告！");
                            return;
                        }
                        if (canGoDetail()) {
                            // A report is opened only when today's weighing happened, using the
                            // record id that setIndexRecord stored in HTApp.recordId.
                            if (todayIsAbove) {
                                ReportActivity.start(getContext(), HTApp.recordId,false);
                            } else {
                                ToastUtils.showShort("今日未上秤,请先上秤!");
                            }
                        }
                        break;

                    case REDUCTION:
                        if (canGoDetail()) {
                            //休眠减脂
                            FatReductionActivity.start(getContext());
                        }
                        break;

                    case REDUCTION_PLAN:
                        if (canGoDetail()) {
                            //减脂计划
                            PlanActivity.start(getContext());
                        }
                        break;

                    case STEP_COUNTER:
                        if (canGoDetail()) {
                            //计步
                            SportStepActivity.start(getContext());
                        }
                        break;

                    case URINE_KETONE:
                        //尿酮
                        KetoneActivity.start(getContext());
                        break;

                    case HEALTH_REPORT:
                        //检验报告
                        MedicalReportActivity.start(getContext());
                        break;

                    case HISTORY_RECORD:
                        //历史记录
                        HistoryRecordActivity.start(getContext());
                        break;

                    case HOME_WHR_ITEM:
                        EntryBodyActivity.start(getContext());
                        break;

                    case HOME_ITEM_MORE:
                        //更多
                        MoreModuleActivity.start(getContext());
                        break;
                    // Any item type without its own case shows a "feature in development" toast.
                    default:
                        ToastUtils.showShort("功能开发中...");
                        break;
                }
            }
        });
        // Fetches messages and loads the conversation history, then initialises local storage with
        // the host activity before the notice dialog check.
        MessageRequest.requestMessage();
        MessageHitoryUtils.loadConversationList();
        LocalStorageUtil.getInstance().init(getActivity());
        showNoticeDialog();
    }


    /**
     * Declared by the view contract but left empty in this fragment.
     */
    @Override
    public void setRecommendCallBack(KnowledgeRecommendModel data) {
    }

    @Override
    public void setNewsFeedCallBack(HomeItemDynamicListModel data) {
    }

    @Override
    public void showLoading(int msgRes) {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Builds a two-page first-run guide: the first page highlights the test report block as a
     * rectangle, the second highlights the last child currently laid out in the shortcut grid.
     */
    private void showSecondGuide(){
        //高亮控件位置
        View view = mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1);
        int height = mTestReportLayout.getHeight();
        int width = mTestReportLayout.getWidth();
        int[] localtion = new int[2];
        mTestReportLayout.getLocationOnScreen(localtion);
        //高亮控件位置
        int highLightViewX = localtion[0];
        int highLightViewY = localtion[1];
        // The rectangle's bottom is clamped to 50 dp above the screen bottom. For a 1920 px screen
        // at 3x density, maxY is 1770; a layout at y 1600 that is 400 px tall would end at 2000,
        // so the bottom becomes 1770. If the layout itself starts below maxY, say at 1800, the
        // bottom equals the top and the highlight has zero height.
        int absY = highLightViewY + height;
        int maxY = ScreenUtils.getScreenHeight() - DensityUtil.dip2px(getContext(),50);
        if (absY>maxY){
            if (highLightViewY>maxY){
                absY = highLightViewY;
            }else {
                absY = maxY;
            }
        }
        RectF rectF = new RectF(highLightViewX, highLightViewY, highLightViewX + width, absY);
        // The label identifies this guide to the library, and always-show is turned off, so
        // showing is left to the library's own record for that label.
        NewbieGuide.with(this)
                .setLabel("page")//设置引导层标示，用于区分不同引导层
               .alwaysShow(false)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {
                        // Tints the status bar to match the guide overlay while it is showing, and
                        // onRemoved sets it back to white.
                        StatusBarUtil.setColor(getActivity(), 0x58000000, 0);
                        Log.d("sulk","onShowed::::");
                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        StatusBarUtil.setColor(getActivity(), getResources().getColor(R.color.android_white), 0);
                    }
                })
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(rectF)
                        .setLayoutRes(R.layout.view_guid_two_page))
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(view)
                        .setLayoutRes(R.layout.view_guid_one_page))
                .show();

    }

    /**
     * Sets up the report link grid as two fixed columns, so its four entries form a 2x2 block.
     */
    private void initTestReport(){
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2){
            @Override
            public boolean canScrollVertically() {
                //禁止纵向滑动
                return false;
            }
        };
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mTestReportRV.setLayoutManager(layoutManager);
        // A zero-width divider is passed, so no visible gap is drawn between cells.
        mTestReportRV.addItemDecoration(new GridDivider(getContext(), 0, getResources().getColor(R.color.color_E3E3E3)));
        mTestReportAdapter = new TestReportAdapter(getTestReportList());
        // Fixed size is allowed because the grid's content never changes after getTestReportList
        // fills it.
        mTestReportRV.setHasFixedSize(true);
        mTestReportRV.setAdapter(mTestReportAdapter);
        mTestReportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each entry opens a web page in WebViewActivity; only the order entry passes a
                // title, and the others pass an empty one.
                TestReportBean bean=mTestList.get(position);
                switch (bean.getTestReportEnum()){
                    case TEST_ORDER:
                        WebViewActivity.start(getContext(),"https://m.checkup-shop.example/",getString(R.string.medical_report_order));
                        break;

                    case SEARCH_REPORT:
                        WebViewActivity.start(getContext(),"https://h5.report-center.example/report/query/index?type=USER_PWD","");
                        break;

                    case UPLOAD_REPORT:
                        WebViewActivity.start(getContext(),"http://h5.report-center.example/report/query/index?type=FILE_UPLOAD","");
                        break;

                    case REPORT_MANAGER:
                        WebViewActivity.start(getContext(),"http://h5.report-center.example/report/manager/list","");
                        break;
                }
            }
        });
        // Turns off nested scrolling so the grid scrolls with the page instead of separately.
        mTestReportRV.setNestedScrollingEnabled(false);
    }

    /**
     * Handles the buttons bound by Butter Knife; each case below starts an activity, opens a
     * dialog or starts a Bluetooth search.
     */
    @OnClick({R.id.above_btn, R.id.message_tv,R.id.btn_report, R.id.visitor_tv,R.id.item_task,R.id.sport_btn,R.id.btn_entry_body})
    public void onViewClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.above_btn:
                if (canGoDetail()) {
                    // A balance type of -1 means no scale model has been chosen, so the user picks
                    // one first; any other value starts a Bluetooth search through the presenter,
                    // whose progress comes back through the dialog callbacks below.
                    if (MyBalanceUtil.getBalance() == -1) {
                        SelectDeviceDialog dialog = new SelectDeviceDialog(getActivity());
                        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                        Display d = getActivity().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
                        // The dialog width is 80% of the display width; a 1080 px wide screen
                        // gives 864 px.
                        params.width = (int) (d.getWidth() * 0.8F); //宽度为屏幕的80%
                        dialog.getWindow().setAttributes(params);
                        dialog.show();
                    } else {
                        mPresenter.searchBlueTooth(getActivity());// 设备方
                    }
                }
                break;
            case R.id.btn_entry_body:
                if (canGoDetail()){
                    BodyWeightActivity.start(getContext());
                }
                break;
            case R.id.message_tv:// 消息
                MessageActivity.start(getContext());
                break;
            case R.id.btn_report://今日报告
                // This button checks the stored record id rather than todayIsAbove, so any loaded
                // record with a positive id opens its report even when it is not from today.
                if (HTApp.mUserInfo == null) {
                    ToastUtil.showToast("等待首页数据加载完成，才能查看今日报告！");
                    return;
                }
                if (canGoDetail()) {
                    if(!TextUtils.isEmpty(HTApp.recordId)){
                        ReportActivity.start(getContext(), HTApp.recordId,false);
                    }else {
                        ToastUtils.showShort("今日未上秤,请先上秤!");
                    }
                }
                break;

            case R.id.visitor_tv:// 我的访客
                VisitorActivity.start(getContext());
                break;
            case R.id.sport_btn: // 计步
                if (canGoDetail()) {
                    SportStepActivity.start(getContext());
                }
                break;
            case R.id.item_task:
                HomeTaskActivity.start(getContext());
                break;
        }
    }

    /**
     * Rebuilds mList in place rather than replacing it, because the adapter and the click handler
     * both keep references to this same list.
     */
    private List<HomeItemBean> getList() {
        mList.clear();
        HomeItemBean report = new HomeItemBean();
        report.setImgResId(R.mipmap.icon_today_report);
        report.setTitleResId(R.string.home_today_report);
        report.setHomeEnum(HomeEnum.REPORT);
        mList.add(report);

        HomeItemBean history = new HomeItemBean();
        history.setImgResId(R.mipmap.icon_home_history_record);
        history.setTitleResId(R.string.report_history_title);
        history.setHomeEnum(HomeEnum.HISTORY_RECORD);
        mList.add(history);


        // Only three entries are added: today's report, history and more; the other item types
        // handled in the click switch are not placed in this list.
        HomeItemBean more = new HomeItemBean();
        more.setImgResId(R.mipmap.icon_home_item_more);
        more.setTitleResId(R.string.home_item_more);
        more.setHomeEnum(HomeEnum.HOME_ITEM_MORE);
        mList.add(more);

        return mList;
    }
    /**
     * Fills mTestList in the order search, upload, manager, order; the click handler reads it by
     * position, so this order sets which cell opens which page.
     */
    private List<TestReportBean> getTestReportList() {
        mTestList.clear();


        TestReportBean searchReport = new TestReportBean();
        searchReport.setResId(R.mipmap.icon_search_report);
        searchReport.setTestReportEnum(TestReportEnum.SEARCH_REPORT);
        mTestList.add(searchReport);


        TestReportBean uploadReport = new TestReportBean();
        uploadReport.setResId(R.mipmap.icon_upload_report);
        uploadReport.setTestReportEnum(TestReportEnum.UPLOAD_REPORT);
        mTestList.add(uploadReport);


        TestReportBean report = new TestReportBean();
        report.setResId(R.mipmap.icon_report_manager);
        report.setTestReportEnum(TestReportEnum.REPORT_MANAGER);
        mTestList.add(report);

        TestReportBean order = new TestReportBean();
        order.setResId(R.mipmap.icon_test_order);
        order.setTestReportEnum(TestReportEnum.TEST_ORDER);
        mTestList.add(order);


        return mTestList;
    }


    /**
     * Only writes log lines for whether the Bluetooth manager has been initialised, whether
     * Bluetooth Low Energy is supported and whether Bluetooth is on; no UI changes and no early
     * return.
     */
    private void showBlueToothData() {
        if(LsBleManager.getInstance().hasInitialized()) {
            Log.d(TAG,"=========:已经初始化");
        }

        if(LsBleManager.getInstance().isSupportLowEnergy()) {
            Log.d(TAG,"=========:支持蓝牙 4.0");
        }

        if(LsBleManager.getInstance().isOpenBluetooth()) {
            Log.d(TAG,"=========:蓝牙可用");
        }


    }

    @Override
    public void blueToothNoOpen() {
        // Called when a search is attempted with Bluetooth off; shows the dialog that prompts the
        // user to turn it on.
        BlueToothDialogUtil.newInstance(getActivity()).showOpenBlueTooth();
    }

    /**
     * Wraps the UI work in runOnUiThread, so this method can be called from any thread.
     */
    @Override
    public void setWeight(String weight, IndexRecordBean indexRecordBean) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Converts the weight string to the display unit before showing it, and takes the
                // BMI from the record's progress bar value.
                mArcProgress.setWeightText(UnitUtil.getValue(weight));
                mArcProgress.setBmiText(indexRecordBean.getProgressBarValue());
                BlueToothDialogUtil.newInstance(getActivity())
                        .showSyncDataSuccess(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // After a successful sync, the dialog's button stops the Bluetooth
                                // service and then opens the report for the current
                                // HTApp.recordId.
                                BluetoothUtil.stopBlueToothService();
                                ReportActivity.start(getContext(), HTApp.recordId,false);
                            }
                        },indexRecordBean);
            }
        });

    }

    @Override
    public void searchDevice() {
        // Unlike the neighbouring callbacks, this one does not go through
        // ThreadUtil.executeMainThread.
        BlueToothDialogUtil.newInstance(getActivity()).showSearchDevice();

    }

    /**
     * Like most of the scale callbacks below, this one runs its dialog work through
     * ThreadUtil.executeMainThread.
     */
    @Override
    public void connectDevice() {
        ThreadUtil.executeMainThread(new Runnable() {
            @Override
            public void run() {
                BlueToothDialogUtil.newInstance(getActivity()).showConnectBlueTooth();
            }
        });

    }

    @Override
    public void connectDeviceFailed() {
        ThreadUtil.executeMainThread(new Runnable() {
            @Override
            public void run() {
                // The failure dialog's button opens a help page in the in-app web view.
                BlueToothDialogUtil.newInstance(getActivity()).showConnectFailed(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewActivity.start(getContext(), "http://help-center.example/help/solution/solution.html", "");
                    }
                });
            }
        });

    }

    @Override
    public void readDeviceData() {
        ThreadUtil.executeMainThread(new Runnable() {
            @Override
            public void run() {
                BlueToothDialogUtil.newInstance(getActivity()).showSyncData();
            }
        });

    }

    @Override
    public void readDeviceNoData() {
        ThreadUtil.executeMainThread(new Runnable() {
            @Override
            public void run() {
                // When the scale returned no data, the reset dialog's button asks the presenter to
                // reload the receive step and shows the syncing dialog again.
                BlueToothDialogUtil.newInstance(getActivity()).showReset(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.reLoadReceive();
                        BlueToothDialogUtil.newInstance(getActivity()).showSyncData();
                    }
                });
                // Dismisses the progress dialog, if one is up, so it does not stay under the reset
                // prompt.
                getProgressDialog().dismiss();
            }
        });

    }

    @Override
    public void syncDataFailed() {
        ThreadUtil.executeMainThread(new Runnable() {
            @Override
            public void run() {
                // Retrying a failed sync starts a whole new Bluetooth search rather than resuming
                // the old connection.
                BlueToothDialogUtil.newInstance(getActivity()).showSyncError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.searchBlueTooth(getActivity());
                    }
                });
                getProgressDialog().dismiss();
            }
        });

    }

    @Override
    public void measureFailure() {
        ThreadUtil.executeMainThread(new Runnable() {
            @Override
            public void run() {
                BlueToothDialogUtil.newInstance(getActivity()).measureFailure(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.searchBlueTooth(getActivity());
                    }
                });
                getProgressDialog().dismiss();
            }
        });

    }

    /**
     * Shows the weight-error dialog with the measured weight. The first button uploads the record
     * anyway, the second starts a new search. No main-thread hop is made here.
     */
    @Override
    public void weightError(DeviceRecordBean weightBean) {
        BlueToothDialogUtil.newInstance(getActivity()).showWeightError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.uploadWeightRecord(weightBean);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.searchBlueTooth(getActivity());

            }
        },weightBean.getWeight());
    }

    @Override
    public void showFailToast(final String weight) {
        ThreadUtil.executeMainThread(new Runnable() {
            @Override
            public void run() {
                // Dismisses the progress dialog before showing the message, which is the parameter
                // named weight.
                getProgressDialog().dismiss();
                ToastUtil.showToast(weight);
            }
        });
    }

    @Override
    public void setIndexRecord(IndexRecordBean data) {
        // A positive id is stored as a string, and anything else as an empty string, which the
        // report button treats as "not weighed yet".
        HTApp.recordId = data.getId() > 0 ? "" + data.getId() : "";
        HTApp.weight = data.getWeight();
        double weight = data.getWeight();
        // Weights of zero or less show 0; otherwise the weight is formatted, then converted to the
        // display unit.
        mArcProgress.setWeightText(weight > 0 ? UnitUtil.getValue(FormatUtil.formatNum(data.getWeight())) : 0);
        mArcProgress.setBodyText(data.getSomatotype());
        mArcProgress.setBmiText(data.getProgressBarValue());
        // A create time of zero or less means no record exists, so the label shows "--" instead of
        // a date.
        if (data.getCreateTime() > 0) {
            mLastTimeTv.setText(getString(R.string.home_weight_last_time, DateUtils.getDateToString(data.getCreateTime(), "yyyy-MM-dd")));
        } else {
            mLastTimeTv.setText(getString(R.string.home_weight_last_time, "--"));
        }
        // Compares calendar dates as yyyy-MM-dd strings. A record from 2 pm today matches even if
        // created hours ago, and a zero create time formats to the epoch date, so it never
        // matches.
        String formatCur = DateUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
        String formatDes = DateUtils.getDateToString(data.getCreateTime(), "yyyy-MM-dd");
        if ( formatCur.equals(formatDes)){
           todayIsAbove = true;
        } else {
            todayIsAbove = false;
        }

    }


    /**
     * Stores the loaded user in HTApp, logs in to the chat SDK with the user id as both name and
     * password, and registers the user's chat profile. Nothing happens when the model or its info
     * is null.
     */
    @Override
    public void setHomeUserBack(MeUserModel model) {
        if (model != null && model.getInfo() != null) {
            LoginUtil.saveIsTutor(model.getInfo().isRole());
            EaseConversationAdapter.mUserId = "" + model.getInfo().getId();
            // A tab refresh is posted only when a previous user was loaded and the tutor role
            // changed; the first load, with mUserInfo still null, posts nothing.
            if (HTApp.mUserInfo != null && HTApp.mUserInfo.isRole() != model.getInfo().isRole()) {
                HTApp.mUserInfo = model.getInfo();
                RxBusUtil.getInstance().post("TAB_REFRESH", true);
            }
            HTApp.mUserInfo = model.getInfo();
            EaseUtil.loginEase(model.getInfo().getId() + "", model.getInfo().getId() + "");
            EaseUserInfoBean easeUserInfoBean = new EaseUserInfoBean();
            easeUserInfoBean.setAvatarUrl(model.getInfo().getAvatar());
            // A null sex from the server defaults to true.
            easeUserInfoBean.setSex(model.getInfo().getSex() != null ? model.getInfo().getSex() : true);
            easeUserInfoBean.setNickName(model.getInfo().getName());
            // The tutor flag is read back from LoginUtil, which was set from this same model a few
            // lines above.
            easeUserInfoBean.setTutor(LoginUtil.getIsTutor());
            easeUserInfoBean.setUserId(model.getInfo().getId() + "");
            EaseUserUtils.usersMap.put(model.getInfo().getId() + "", easeUserInfoBean);
            Log.d("sulk","=======:home："+model.getInfo().getId());

        }
    }
    /**
     * Created on the first search result and reused, so repeated results add to one list dialog.
     */
    DeviceDialog mDeviceDialog;

    /**
     * Keys of devices already seen in this search, each made from MAC address plus device name,
     * used to skip duplicates.
     */
    private List<String>lsDeviceInfoList=new ArrayList<>();
    /**
     * Number of search results received since the last connect. Choosing a device is held back
     * until more than three results have come in.
     */
    private int searchResult=0;
    @Override
    public void onSearchResults(final LsDeviceInfo mLsDeviceInfo) {

        if(mDeviceDialog == null) {
            mDeviceDialog = new DeviceDialog(getContext());
            WindowManager.LayoutParams params = mDeviceDialog.getWindow().getAttributes();
            Display d = getActivity().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
            params.width = (int) (d.getWidth() * 0.8F); //宽度为屏幕的80%
            mDeviceDialog.getWindow().setAttributes(params);
            // Picking a device from the list connects to it and resets the seen keys, the counter
            // and the dialog's entries for the next search.
            mDeviceDialog.setOnDeviceClickListener(new DeviceDialog.OnDeviceClickListener() {
                @Override
                public void onItemClick(LsDeviceInfo mLsDeviceInfo) {
                    mDeviceDialog.dismiss();
                    if(mPresenter != null) {
                        mPresenter.connectBlueTooth(mLsDeviceInfo);
                    }
                    searchResult=0;
                    lsDeviceInfoList.clear();
                    mDeviceDialog.clear();
                }
            });

        }
        // The same scale reported several times with the same MAC and name is added only once.
        if (!lsDeviceInfoList.contains(mLsDeviceInfo.getMacAddress()+mLsDeviceInfo.getDeviceName())){
            lsDeviceInfoList.add(mLsDeviceInfo.getMacAddress()+mLsDeviceInfo.getDeviceName());
            DeviceBean deviceBean=new DeviceBean();
            deviceBean.setConnectStatus(0);
            deviceBean.setMac(mLsDeviceInfo.getMacAddress());
            deviceBean.setModel(mLsDeviceInfo.getDeviceName());
            deviceBean.setLsDeviceInfo(mLsDeviceInfo);
            mDeviceDialog.addBean(deviceBean);
        }
        // The counter is checked before it is incremented, so the first decision happens on the
        // fifth result (counter 4). Then more than one distinct device shows the chooser, and
        // exactly one device connects to the current result directly and resets the search state.
        if (searchResult>3) {
            if (lsDeviceInfoList.size() > 1) {
                if (!mDeviceDialog.isShowing()) {
                    mDeviceDialog.show();
                }
            } else if (lsDeviceInfoList.size() == 1 && mPresenter != null) {
                mPresenter.connectBlueTooth(mLsDeviceInfo);
                searchResult=0;
                lsDeviceInfoList.clear();
                mDeviceDialog.clear();
            }
        }
        searchResult++;
        Log.d("sulk", "找到的设备:"+lsDeviceInfoList.size());

    }

    /**
     * Sets the scale button label for balance types 1, 2 and 3; any other value leaves the current
     * text.
     */
    @Override
    public void onRefresh() {
        if (MyBalanceUtil.getBalance() == 2) {
            mAboveBtn.setText(R.string.home_above_tf);
        } else if (MyBalanceUtil.getBalance() == 1) {
            mAboveBtn.setText(R.string.home_above_ls);
        } else if (MyBalanceUtil.getBalance() == 3) {
            mAboveBtn.setText(R.string.home_above_qn);
        }
    }

    @Override
    public void searchFailed() {
        ThreadUtil.executeMainThread(new Runnable() {
            @Override
            public void run() {
                // Retrying after a failed search runs the presenter's search again.
                BlueToothDialogUtil.newInstance(getActivity()).showSearchFailed(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.searchBlueTooth(getActivity());
                    }
                });
                getProgressDialog().dismiss();
            }
        });
    }

    @Override
    public void praiseFailed() {

    }

    @Override
    public void praiseSuccess(int newisPraise) {

    }

    @Override
    public void replyFailed() {

    }

    @Override
    public void replySuccess() {

    }

    @Override
    public void complaintSuccess() {

    }

    /**
     * Set when a task result arrives and cleared by reSet.
     */
    private boolean isTaskRequested = false;

    /**
     * A null model hides the task row; otherwise setHomeTaskText decides visibility, and it also
     * hides the row when the daily task list is empty.
     */
    @Override
    public void setTasksCallBack(HomeTaskModel tasksModels) {
        isTaskRequested = true;
        if (tasksModels != null) {
            mItemTask.setVisibility(View.VISIBLE);
            setHomeTaskText(tasksModels);
        } else {
            mItemTask.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the notice and update checks, but only while a presenter is attached.
     */
    public void refreshTask() {
        if (mPresenter != null) {
            NoticeUtil.requestNotice(getContext());
            UpdateUtil.requestUpdate(getContext());
        }
    }

    /**
     *
     * 更新回调
     * @param model
     */
    @Override
    public void updateCallBack(UpdateModel model) {
        // The dialog shows only when the latest version code is higher than both the code the user
        // chose to ignore and the installed code. With installed 10 and ignored 12, a latest of 12
        // is skipped and 13 is shown.
        if (model!=null&& getActivity()!=null&&!getActivity().isFinishing()
                &&model.getLatestVersion()!=null&&model.getLatestVersion().getCode()>AppUtil.getIgnoreVersionCode()
                &&model.getLatestVersion().getCode()>VersionUtil.getVersionCode(getContext())){
            UpdateDialog updateDialog=new UpdateDialog(getActivity());
            updateDialog.setContent(model.getLatestVersion().getContent());
            updateDialog.setFillBtnText(R.string.update_ok_button);
            updateDialog.setTitle(model.getLatestVersion().getVersion()+"版本新功能");
            updateDialog.setFillClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A non-empty download link starts an in-app download. Otherwise the app store
                    // page for this package opens and the app exits.
                    if (model!=null&&model.getLatestVersion() !=null&&!TextUtils.isEmpty(model.getLatestVersion().getHyperlink())){
                        DownLoadDialog downLoadDialog=new DownLoadDialog(getActivity());
                        downLoadDialog.show();
                        downLoadDialog.starTask(model.getLatestVersion().getHyperlink());
                    }else {
                        MarketUtil.goToMarket(getContext(), getActivity().getPackageName());
                        AppExitUtil.exitAPP(getActivity());
                    }
                }
            });
            updateDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The secondary button records this version code as ignored, so the same
                    // version is not offered again by the check above.
                    AppUtil.putIgnoreVersionCode(model.getLatestVersion().getCode());
                }
            });
            if (model.getLatestVersion().isForce()){//如果是强制更新，只显示更新按钮
                updateDialog.showOneButton();
            }
            updateDialog.show();
        }
    }
    @Override
    public void noticeCallBack(NoticeBean noticeBean) {
        // Status "1" shows the notice dialog at most once per process, guarded by
        // HTApp.isShowNotice. Status "2" replaces the host activity with NoticeActivity. Other
        // statuses do nothing.
        if (noticeBean!=null){
            switch (noticeBean.getStatus()){
                case "1":
                    if (!HTApp.isShowNotice){
                        HTApp.isShowNotice=true;
                        NoticeDialog noticeDialog=new NoticeDialog(getContext());
                        noticeDialog.setTitle(noticeBean.getTitle());
                        noticeDialog.setContent(noticeBean.getDescription());
                        noticeDialog.show();
                    }
                    break;
                case"2":
                    Intent intent=new Intent(getContext(),NoticeActivity.class);
                    intent.putExtra("KEY_NOTICE_BEAN",noticeBean);
                    startActivity(intent);
                    finishActivity();
                    break;
            }
        }
    }

    /**
     * The loop view is created once and reused; any click on it opens the task screen.
     */
    private void setHomeTaskText(HomeTaskModel model) {
        if (mAutoLoopView == null) {
            mAutoLoopView = new AutoLoopView(getContext());
            mAutoLoopView.setOnAutoLoopViewClickListener(new AutoLoopView.OnAutoLoopViewClickListener() {
                @Override
                public void onClick(int position) {
                    //点击事件
                    HomeTaskActivity.start(getContext());
                }
            });
        }
        // Sets the items, then starts the loop and turns on looping when the model has at least
        // one daily task; otherwise the task row is hidden.
        if (model != null && model.getEverydayTasks() != null && !model.getEverydayTasks().isEmpty()) {
            mAutoLoopView.setItems(model.getEverydayTasks());
            mAutoLoopView.start();
            mAutoLoopView.setLoop(true);
            mItemTask.setVisibility(View.VISIBLE);
        } else {
            mItemTask.setVisibility(View.GONE);
        }

    }

    @Override
    public void refreshIndexRecord() {
        // Asks the presenter to reload the index record, whose result arrives through
        // setIndexRecord.
        mPresenter.loadIndexRecord();
    }

    @Override
    public void refreshUser() {
        mPresenter.loadUser();
    }

    @Override
    public void reSet() {
        // Clears the task flag so the task result is treated as not yet received.
        isTaskRequested = false;
    }

    @Override
    public void onDestroyView() {
        // Removes the pending refresh before unbinding, so no tick runs against a destroyed view
        // or a released interface.
        mDelayHandler.removeMessages(REFRESH_STEP_WHAT);
        if (mStepConnection != null) {
            getActivity().unbindService(mStepConnection);
            mStepConnection = null;
        }
        iSportStepInterface = null;
        super.onDestroyView();
    }



    /**
     * Returns true only when user info is loaded and the profile is marked complete. Otherwise it
     * shows a dialog pointing to the profile screen, built once at 80% of screen width, and
     * returns false; null user info also ends here.
     */
    private boolean canGoDetail() {
        if (HTApp.mUserInfo != null && HTApp.mUserInfo.isPerfectInformation()) {
            return true;
        }
        if (mDialog == null) {
            mDialog = new CommonDialog(getActivity());
            WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
            Display d = getActivity().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
            params.width = (int) (d.getWidth() * 0.8F); //宽度为屏幕的80%
            mDialog.getWindow().setAttributes(params);
            mDialog.setContent(getString(R.string.home_no_fill_profile));
            mDialog.setFillClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProfileActivity.start(getContext());
                }
            });
        }
        mDialog.show();
        return false;
    }

    /**
     * Refreshes the step title from the service whenever a REFRESH_STEP_WHAT message arrives, then
     * schedules the next one, so the loop keeps going even while the interface is null.
     */
    class TodayStepCounterCall implements Handler.Callback{

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case REFRESH_STEP_WHAT:
                    if(iSportStepInterface  != null){
                        try {
                            int step= iSportStepInterface.getCurrentTimeSportStep();
                            mSportTitleTv.setText(getString(R.string.home_step_title, "" + step));
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    }
                    mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    }

    /**
     * Created on first use and kept, so repeated calls reuse one dialog.
     */
    HomeDialogNotice homeDialogNotice=null;
    @Override
    public void showNoticeDialog(){
        // Shows the notice dialog only when ScreenAdUtils.showNotice() is true, sized to the full
        // screen width, and does not show it again while it is still visible.
        if (ScreenAdUtils.showNotice()){
            if (homeDialogNotice == null){
                homeDialogNotice = new HomeDialogNotice(getContext());
                WindowManager.LayoutParams params = homeDialogNotice.getWindow().getAttributes();
                params.width = ScreenUtils.getScreenWidth();
                homeDialogNotice.getWindow().setAttributes(params);
            }
            if (!homeDialogNotice.isShowing()){
                homeDialogNotice.show();
            }
        }
    }

    /**
     * Shows the abnormal-weight dialog with three choices: search again, mark the reading as the
     * user's own and upload it, or open the help page.
     */
    @Override
    public void abnormalWeightBean(DeviceRecordBean deviceRecordBean, AbnormalWeightBean abnormalWeightBean) {
        BlueToothDialogUtil.newInstance(getActivity())
                .showAbnormalWeight(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.searchBlueTooth(getActivity());
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deviceRecordBean.setMyself(true);
                        mPresenter.uploadWeightRecord(deviceRecordBean);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewActivity.start(getContext(), "http://help-center.example/help/solution/solution.html", "");
                    }
                },abnormalWeightBean);
    }

    @Override
    public void delSuccess(int postion) {
        ToastUtils.showShort("删除成功");
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
