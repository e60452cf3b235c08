/*
 * Runs the app's main screen: a bottom bar of NavigationBarItem views picks one fragment at a time
 * to show in R.id.fl_container, with each tab keyed by a tag constant. Fragments are created on
 * first use, added under their tag with a new presenter, and then only hidden and shown;
 * mCurrentIndex holds the visible tag and is kept across recreation, when initByRestart finds the
 * fragments by tag and builds their presenters again. The tutor flag from LoginUtil decides which
 * tabs are visible and which "me" fragment sits under ME_FRAGMENT_TAG. RxBus keys registered in
 * initView let other screens switch tabs, click home, refresh the tabs or reload local storage.
 * onDestroy unregisters those keys and the Bluetooth state receiver, and releases the Bluetooth
 * scale manager.
 */
package com.renletix.healthcheckup.module.main;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.jaeger.library.StatusBarUtil;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.ShopAppInfoModel;
import com.renletix.healthcheckup.bluetooth.BleBalanceManager;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.global.G;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.global.LocalStorageUtil;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.dynamic.DynamicActivity;
import com.renletix.healthcheckup.module.home.HomeFragmentNew;
import com.renletix.healthcheckup.module.home.HomePresenter;
import com.renletix.healthcheckup.module.home.body.weight.BodyWeightActivity;
import com.renletix.healthcheckup.module.home.itemViews.view.AnimationPopupWindow;
import com.renletix.healthcheckup.module.home.reduction.dialog.CommonDialog;
import com.renletix.healthcheckup.module.login.LoginActivity;
import com.renletix.healthcheckup.module.login.util.LoginUtil;
import com.renletix.healthcheckup.module.mall.MallFragment;
import com.renletix.healthcheckup.module.mall.MallPresenter;
import com.renletix.healthcheckup.module.me.MeFragment;
import com.renletix.healthcheckup.module.me.MePresenter;
import com.renletix.healthcheckup.module.profile.ProfileActivity;
import com.renletix.healthcheckup.module.tutor.TutorPresenter;
import com.renletix.healthcheckup.module.tutor.TutorRecommendCaseFragment;
import com.renletix.healthcheckup.module.weight.WeightOnOneKeyActivity;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.tutor.me.TMeFragment;
import com.renletix.healthcheckup.tutor.me.TMePresenter;
import com.renletix.healthcheckup.tutor.student.TStudentFragment;
import com.renletix.healthcheckup.tutor.student.TStudentPresenter;
import com.renletix.healthcheckup.util.AppExitUtil;
import com.renletix.healthcheckup.util.BluetoothUtil;
import com.renletix.healthcheckup.util.DensityUtil;
import com.renletix.healthcheckup.util.FragmentUtil;
import com.renletix.healthcheckup.util.RxBusUtil;
import com.renletix.healthcheckup.view.NavigationBarItem;
import com.renletix.healthcheckup.view.webview.WebViewActivity;
import com.renletix.healthcheckup.wxapi.WXShare;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class MainActivity extends ClmActivity {

    @BindView(R.id.item_1)
    NavigationBarItem itemHome;
    @BindView(R.id.item_2)
    NavigationBarItem itemTutor;
    /**
     * Student tab. onRefreshTab shows it only when isTutor is true, where it takes the place of
     * itemTutor.
     */
    @BindView(R.id.item_t_student)
    NavigationBarItem itemTStudent;
    @BindView(R.id.item_3)
    NavigationBarItem itemMe;
    @BindView(R.id.item_4)
    NavigationBarItem itemMall;

    /**
     * Each tag names a fragment in the FragmentManager and is also the value kept in
     * mCurrentIndex. ME_FRAGMENT_TAG is shared by MeFragment and TMeFragment, and the user's role
     * decides which of the two is looked up or added under it.
     */
    private static final String HOME_FRAGMENT_TAG = "home_fragment";
    private static final String TUTOR_FRAGMENT_TAG = "tutor_fragment";
    private static final String ME_FRAGMENT_TAG = "me_fragment";
    private static final String MALL_FRAGMENT_TAG = "mall_fragment";
    private static final String T_STUDENT_FRAGMENT_TAG = "t_student_fragment";



    /**
     * Each fragment field stays null until its tab is first shown or the fragment is found again
     * after a restart; hideAllFragment skips the null ones.
     */
    private HomeFragmentNew mHomeFragment;
    private TutorRecommendCaseFragment mTutorFragment;
    private MeFragment mMeFragment;
    private TMeFragment mTMeFragment;
    private TStudentFragment mTStudentFragment;
    private MallFragment mMallFragment;

    /**
     * The observables are kept in fields so onDestroy can hand the same instances back to
     * RxBusUtil.unregister.
     */
    private Observable<Boolean> mTutorObservable;
    private Observable<Boolean> mMeObservable;
    private Observable<Long> mNewMessageObservable;
    private Observable<Boolean> mOnClickHomeObservable;
    private Observable<Boolean> mRefreshTabObservable;
    private Observable<Boolean> mSaveLocalStorageObservable;

    /**
     * Starts on home, so a fresh launch opens the home tab. switchToFragment writes it only after
     * the login check passes.
     */
    private String mCurrentIndex = HOME_FRAGMENT_TAG;

    /**
     * Defaults to true until initByRestart or onRefreshTab reads the real role from LoginUtil.
     * showMeFragment uses it to choose between TMeFragment and MeFragment.
     */
    boolean isTutor = true;

    /**
     * rx管理器
     */
    protected CompositeDisposable mCompositeDisposable;


    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * The visible fragment is set up first, and the bus events and Bluetooth receiver are
     * registered after it. On a fresh start with no login, switchToFragment opens LoginActivity
     * and leaves the container empty.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // After recreation the FragmentManager has already re-added the tagged fragments, so they
        // are only found again here rather than added a second time.
        if (savedInstanceState != null) {
            initByRestart(savedInstanceState);
        } else {
            switchToFragment(mCurrentIndex);
        }
        mCompositeDisposable = new CompositeDisposable();
        initEvent();
        registerBoradcastReceiver();
        // Also run again whenever a SAVE_LOCAL_STORAGE event arrives.
        LocalStorageUtil.getInstance().init(MainActivity.this);
        StatusBarUtil.setLightMode(MainActivity.this);
    }


    //接受rxbus
    private void initEvent() {
        mTutorObservable = RxBusUtil.getInstance().register("GO_TO_TUTOR");
        mCompositeDisposable.add(mTutorObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
            // Switches only for a true value, and only when the tutor tab is not already current,
            // so the visible fragment is not hidden and shown again for nothing.
            if (aBoolean && !TUTOR_FRAGMENT_TAG.equals(mCurrentIndex)) {
                switchToFragment(TUTOR_FRAGMENT_TAG);
            }
        }));
        mMeObservable = RxBusUtil.getInstance().register("GO_TO_ME");
        mCompositeDisposable.add(mMeObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> {
            if (aBoolean && !ME_FRAGMENT_TAG.equals(mCurrentIndex)) {
                switchToFragment(ME_FRAGMENT_TAG);
            }
        }));
        mNewMessageObservable = RxBusUtil.getInstance().register("NEW_MESSAGE_COUNT");
        mCompositeDisposable.add(mNewMessageObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            if (itemMe != null) {
                long count = aLong;
            }
        }));

        // performClick runs the ButterKnife click handler, so this follows the same R.id.item_1
        // path as a real tap on home.
        mOnClickHomeObservable = RxBusUtil.getInstance().register("ON_CLICK_HOME");
        mCompositeDisposable.add(mOnClickHomeObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    if (itemHome != null) {
                        itemHome.performClick();
                    }
                }));

        // Does the same tab refresh that onResume does.
        mRefreshTabObservable = RxBusUtil.getInstance().register("TAB_REFRESH");
        mCompositeDisposable.add(mRefreshTabObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    onRefreshTab();
                }));

        mSaveLocalStorageObservable = RxBusUtil.getInstance().register("SAVE_LOCAL_STORAGE");
        mCompositeDisposable.add(mSaveLocalStorageObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    //重新加载本地文件
                    LocalStorageUtil.getInstance().init(MainActivity.this);
                }));
    }


    /**
     * Saved under "mCurrentIndex", the key that initByRestart reads back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mCurrentIndex", mCurrentIndex);
    }

    /**
     * super is not called, so Back goes to AppExitUtil rather than finishing the activity or
     * popping fragments.
     */
    @Override
    public void onBackPressed() {
        AppExitUtil.exitApp(this);
    }

    /**
     * Finds the fragments by tag and builds new presenters for the ones that exist. The presenters
     * are not part of the saved state, so a restored fragment would otherwise have none.
     */
    private void initByRestart(Bundle savedInstanceState) {
        // If the key is missing this is null. The tab checks compare with the constant first, so a
        // null index counts every tab as not current.
        mCurrentIndex = savedInstanceState.getString("mCurrentIndex");
        mHomeFragment = (HomeFragmentNew) getSupportFragmentManager().findFragmentByTag(HOME_FRAGMENT_TAG);
        mMallFragment = (MallFragment) getSupportFragmentManager().findFragmentByTag(MALL_FRAGMENT_TAG);
        // isTutor is read from LoginUtil here, because onRefreshTab only runs later from
        // onResume; onRefreshTab then sets the tab visibility again from LoginUtil.
        isTutor = LoginUtil.getIsTutor();
        // Non-tutor role: the Me and Tutor tabs are shown, the student tab is hidden, and
        // MeFragment is the fragment under ME_FRAGMENT_TAG.
        if(!isTutor) {
            itemMe.setVisibility(View.VISIBLE);
            itemTutor.setVisibility(View.VISIBLE);
            itemTStudent.setVisibility(View.GONE);

            mTutorFragment = (TutorRecommendCaseFragment) getSupportFragmentManager().findFragmentByTag(TUTOR_FRAGMENT_TAG);
            mMeFragment = (MeFragment) getSupportFragmentManager().findFragmentByTag(ME_FRAGMENT_TAG);
            if (mTutorFragment != null) {
                new TutorPresenter(mTutorFragment);
            }
            if (mMeFragment != null) {
                new MePresenter(mMeFragment);
            }
        } else {
            // Tutor role: the student tab replaces the Tutor tab, and TMeFragment is the fragment
            // under ME_FRAGMENT_TAG.
            itemTutor.setVisibility(View.GONE);
            itemTStudent.setVisibility(View.VISIBLE);

            mTStudentFragment = (TStudentFragment) getSupportFragmentManager().findFragmentByTag(T_STUDENT_FRAGMENT_TAG);
            if (mTStudentFragment != null) {
                new TStudentPresenter(mTStudentFragment);
            }
            mTMeFragment = (TMeFragment) getSupportFragmentManager().findFragmentByTag(ME_FRAGMENT_TAG);
            if (mTMeFragment != null) {
                new TMePresenter(mTMeFragment);
            }

        }

        if (mHomeFragment != null) {
            new HomePresenter(mHomeFragment);
        }
        if (mMallFragment != null) {
            new MallPresenter(mMallFragment);
        }
    }

    /**
     * Checks the "isLogin" flag in SPUtils, which defaults to false. Without a login it opens
     * LoginActivity and returns without hiding anything or changing mCurrentIndex. Otherwise it
     * maps the tag to a page number and shows that page. For example, "mall_fragment" gives 2, so
     * showMallFragment runs and mCurrentIndex becomes "mall_fragment".
     */
    private void switchToFragment(String tag) {
        SPUtils sp = SPUtils.getInstance();
        boolean isLogin = sp.getBoolean("isLogin",false);
        if(!isLogin){
            LoginActivity.start(MainActivity.this);
            return;
        }
        StatusBarUtil.setLightMode(MainActivity.this);
        // Everything is hidden and deselected first, so only the target fragment and its bar item
        // end up visible and selected.
        hideAllFragment();
        int nowPage = 0;
        switch (tag) {
            case HOME_FRAGMENT_TAG:
                nowPage = 0;
                break;
            case TUTOR_FRAGMENT_TAG:
                nowPage = 1;
                break;
            case MALL_FRAGMENT_TAG:
                nowPage = 2;
                break;
            case ME_FRAGMENT_TAG:
                nowPage = 3;
                break;
            case T_STUDENT_FRAGMENT_TAG:
                nowPage = 4;
                break;
            default:
                // For an unknown tag nothing is shown after hiding, but mCurrentIndex is still set
                // to that tag.
                nowPage = -1;
                break;
        }

        switch (nowPage) {
            case 0:
                showAddFragment();
                break;
            case 1:
                showTutorFragment();
                if(G.isLogin()){
                }
                break;
            case 2:
                showMallFragment();
                break;
            case 3:
                showMeFragment();
                if(G.isLogin()){
                }
                break;
            case 4:
                showTStudentFragment();
                break;
        }
        mCurrentIndex = tag;
    }
    //首页
    private void showAddFragment() {
        if (!itemHome.isSelected()) {
            itemHome.setSelected(true);
        }
        if (mHomeFragment == null) {
            mHomeFragment = HomeFragmentNew.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), mHomeFragment, R.id.fl_container, HOME_FRAGMENT_TAG);
            new HomePresenter(mHomeFragment);
        } else {
            FragmentUtil.show(getSupportFragmentManager(), mHomeFragment);
            mHomeFragment.refreshUser();
            mHomeFragment.refreshIndexRecord();
        }
    }
    //营养师页
    private void showTutorFragment() {
        if (!itemTutor.isSelected()) {
            itemTutor.setSelected(true);
        }
        // Posted every time this tab is switched to, before the fragment is created or shown.
        RxBusUtil.getInstance().post("FOLLOW_UNFOLLOW_SUCCESS", true);
        if (mTutorFragment == null) {
            mTutorFragment = TutorRecommendCaseFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), mTutorFragment, R.id.fl_container, TUTOR_FRAGMENT_TAG);
            new TutorPresenter(mTutorFragment);
        } else {
            FragmentUtil.show(getSupportFragmentManager(), mTutorFragment);
        }
    }

    //学生页
    private void showTStudentFragment() {
        if (!itemTStudent.isSelected()) {
            itemTStudent.setSelected(true);
        }
        RxBusUtil.getInstance().post("FOLLOW_UNFOLLOW_SUCCESS", true);
        if (mTStudentFragment == null) {
            mTStudentFragment = TStudentFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), mTStudentFragment, R.id.fl_container, T_STUDENT_FRAGMENT_TAG);
            new TStudentPresenter(mTStudentFragment);
        } else {
            FragmentUtil.show(getSupportFragmentManager(), mTStudentFragment);
        }
    }
    //个人页
    private void showMeFragment() {
        if (!itemMe.isSelected()) {
            itemMe.setSelected(true);
        }
        if (isTutor) {
            if (mTMeFragment == null) {
                mTMeFragment = TMeFragment.newInstance();
                FragmentUtil.add(getSupportFragmentManager(), mTMeFragment, R.id.fl_container, ME_FRAGMENT_TAG);
                new TMePresenter(mTMeFragment);
            } else {
                FragmentUtil.show(getSupportFragmentManager(), mTMeFragment);
            }
            return;
        }
        if (mMeFragment == null) {
            mMeFragment = MeFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), mMeFragment, R.id.fl_container, ME_FRAGMENT_TAG);
            new MePresenter(mMeFragment);
        } else {
            // When no user info is loaded yet, asks the home fragment to load the user again
            // before the Me page is shown.
            if (HTApp.mUserInfo == null && mHomeFragment != null) {
                mHomeFragment.refreshUser();
            }
            FragmentUtil.show(getSupportFragmentManager(), mMeFragment);
        }
    }
    //商城页
    private void showMallFragment() {
        if (!itemMall.isSelected()) {
            itemMall.setSelected(true);
        }
        if (mMallFragment == null) {
            mMallFragment = MallFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), mMallFragment, R.id.fl_container, MALL_FRAGMENT_TAG);
            new MallPresenter(mMallFragment);
        } else {
            FragmentUtil.show(getSupportFragmentManager(), mMallFragment);
        }
    }

    /**
     * Hides every fragment that exists and clears the selected state on every bar item, leaving
     * switchToFragment to select one again.
     */
    private void hideAllFragment() {
        if (mHomeFragment != null) {
            FragmentUtil.hide(getSupportFragmentManager(), mHomeFragment);
        }
        if (mTutorFragment != null) {
            FragmentUtil.hide(getSupportFragmentManager(), mTutorFragment);
        }
        if (mMeFragment != null) {
            FragmentUtil.hide(getSupportFragmentManager(), mMeFragment);
        }
        if (mTMeFragment != null) {
            FragmentUtil.hide(getSupportFragmentManager(), mTMeFragment);
        }
        if(mTStudentFragment != null){
            FragmentUtil.hide(getSupportFragmentManager(),mTStudentFragment);
        }
        if (mMallFragment != null) {
            FragmentUtil.hide(getSupportFragmentManager(), mMallFragment);
        }
        itemMall.setSelected(false);
        itemHome.setSelected(false);
        itemTutor.setSelected(false);
        itemMe.setSelected(false);
        itemTStudent.setSelected(false);
        itemMall.setSelected(false);
    }

    /**
     * A tab click switches only when that tab is not already current. Home also switches when
     * mHomeFragment is null: if the first switch was blocked by the login check, mCurrentIndex is
     * still the home tag but no fragment exists yet.
     */
    @OnClick({R.id.item_1, R.id.item_2, R.id.item_3, R.id.item_4, R.id.above_btn,R.id.item_t_student})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_1:
                // 首页
                if (!HOME_FRAGMENT_TAG.equals(mCurrentIndex) || mHomeFragment == null) {
                    switchToFragment(HOME_FRAGMENT_TAG);
                }
                break;
            case R.id.item_2:
                // tutor

                if (!TUTOR_FRAGMENT_TAG.equals(mCurrentIndex)) {
                    switchToFragment(TUTOR_FRAGMENT_TAG);
                }
                break;
            case R.id.item_3:
                // 个人信息
                if (!ME_FRAGMENT_TAG.equals(mCurrentIndex)) {
                    switchToFragment(ME_FRAGMENT_TAG);
                }
                break;
            case R.id.item_4:
                //商城
                if (!MALL_FRAGMENT_TAG.equals(mCurrentIndex)) {
                    switchToFragment(MALL_FRAGMENT_TAG);
                }
                break;

            case R.id.item_t_student:
                // 学生
                if (!T_STUDENT_FRAGMENT_TAG.equals(mCurrentIndex)) {
                    switchToFragment(T_STUDENT_FRAGMENT_TAG);
                }
                break;

            // Opens a popup with three actions. Weighing and the weight record need a complete
            // profile, checked by canGoDetail; publishing a topic does not.
            case R.id.above_btn:
                new AnimationPopupWindow(this, new AnimationPopupWindow.OnPopWindowClickListener() {
                    @Override
                    public void onPopWindowClickListener(View v) {
                        switch (v.getId()) {
                            case R.id.iv_above:
                                if (canGoDetail()) {
                                    WeightOnOneKeyActivity.start(MainActivity.this, HTApp.recordId, false);
                                }
                                break;
                            case R.id.iv_record:
                                if (canGoDetail()) {
                                    BodyWeightActivity.start(MainActivity.this);
                                }
                                break;
                            case R.id.iv_publish_topic:
                                DynamicActivity.start(MainActivity.this, "", "", null);
                                break;
                        }
                    }
                }).show();
                break;

        }
    }

    /**
     * Returns true only when HTApp.mUserInfo is loaded and reports complete information. Otherwise
     * it shows a prompt to fill in the profile and returns false. The prompt is built once and
     * reused, at 80% of the screen width, so a 1080 px screen gives 864 px. Its fill button opens
     * ProfileActivity.
     */
    private boolean canGoDetail() {
        if (HTApp.mUserInfo == null || !HTApp.mUserInfo.isPerfectInformation()) {
            if (mDialog == null) {
                mDialog = new CommonDialog(this);
                WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();  //获取对话框当前的参数值
                p.width = (int) (ScreenUtils.getScreenWidth() * 0.8F); //宽度
                mDialog.getWindow().setAttributes(p);
                mDialog.setContent(getString(R.string.home_no_fill_profile));
                mDialog.setFillClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProfileActivity.start(MainActivity.this);
                    }
                });
            }
            mDialog.show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Starts this activity with a plain Intent that has no extras and no flags.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    /**
     * Undoes what initView set up: the Bluetooth receiver, every bus key with the same observable
     * instance it was registered with, and the subscriptions. It also releases the Bluetooth scale
     * manager and the WeChat share registration.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BleBalanceManager.getUniqueInstance().release();
        BluetoothUtil.stopBlueToothService();
        unregisterReceiver(stateChangeReceiver);
        RxBusUtil.getInstance().unregister("GO_TO_TUTOR", mTutorObservable);
        RxBusUtil.getInstance().unregister("NEW_MESSAGE_COUNT", mNewMessageObservable);
        RxBusUtil.getInstance().unregister("ON_CLICK_HOME", mOnClickHomeObservable);
        RxBusUtil.getInstance().unregister("GO_TO_ME", mMeObservable);
        RxBusUtil.getInstance().unregister("TAB_REFRESH", mRefreshTabObservable);
        RxBusUtil.getInstance().unregister("SAVE_LOCAL_STORAGE", mSaveLocalStorageObservable);
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        WXShare.newInstance(this).unregister();
    }

    /**
     * Only STATE_OFF does any work, by stopping the Bluetooth service; the other states are just
     * logged. If the extra is missing, the default Integer.MIN_VALUE matches no case and nothing
     * happens.
     */
    private BroadcastReceiver stateChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE)) {
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        Log.d("sulk", "STATE_TURNING_OFF 手机蓝牙正在关闭");
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        Log.d("sulk", "STATE_TURNING_ON 手机蓝牙正在开启");
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        Log.d("sulk", "STATE_OFF 手机蓝牙关闭");
                        BluetoothUtil.stopBlueToothService();
                        break;
                    case BluetoothAdapter.STATE_ON:
                        Log.d("sulk", "STATE_ON 手机蓝牙开启");
                        break;
                }
            }
        }
    };

    /**
     * Registered once from initView and unregistered in onDestroy. The two calls must stay paired,
     * because unregistering a receiver that was never registered throws.
     */
    private void registerBoradcastReceiver() {
        IntentFilter stateChangeFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(stateChangeReceiver, stateChangeFilter);
    }

    protected MaterialDialog mMaterialDialog;
    private CommonDialog mDialog;
    private TextView mLoadingTextView;

    /**
     * The first call inflates the loading layout and builds one MaterialDialog, 210 dp wide and
     * not cancelable, so only its close button dismisses it. Later calls only change its text.
     * Every call returns that same dialog, so separate show and dismiss calls all act on the one
     * instance.
     */
    public Dialog getProgressDialog(int resId) {
        if (mMaterialDialog == null) {
            View view = View.inflate(this, R.layout.dialog_loading, null);
            mLoadingTextView = (TextView) view.findViewById(R.id.loading_tv);
            mMaterialDialog = new MaterialDialog.Builder(this)
                    .customView(view, true)
                    .build();
            // 设置关闭按钮的事件
            ImageView closebtn = (ImageView) view.findViewById(R.id.closeBtn);
            // 点击事件
            closebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMaterialDialog.dismiss();
                }
            });
            WindowManager.LayoutParams p = mMaterialDialog.getWindow().getAttributes();  //获取dialog当前的参数值
            p.width = DensityUtil.dip2px(this, 210);//dialog的宽度
            mMaterialDialog.getWindow().setAttributes(p);//设置生效

            mLoadingTextView.setText(resId);
            mMaterialDialog.setCancelable(false);
        } else {
            if (mLoadingTextView != null) {
                mLoadingTextView.setText(resId);
            }
        }
        return mMaterialDialog;
    }


    /**
     * 请求获取商城的跳转链接
     */
    public void loadShopAppInfo() {

        getProgressDialog(R.string.clm_loading).show();
        HttpGetUtil.get(UrlManager.SHOP_APP_INFO,
                "",
                new ICallBackListener<ShopAppInfoModel>() {
                    @Override
                    public void onSuccess(int errorNo, ShopAppInfoModel result) {
                        WebViewActivity.start(MainActivity.this, result.getShopUrl(), "");
                        getProgressDialog(R.string.clm_loading).dismiss();
                    }

                    @Override
                    public void onFail(int errorNo, String errorStr) {
                        getProgressDialog(R.string.clm_loading).dismiss();
                    }
                },
                ShopAppInfoModel.class);
    }

    /**
     * The tabs are refreshed on every resume, so a role change made while another screen was on
     * top shows up here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onRefreshTab();
    }

    /**
     * Reads the role again, refreshes the home fragment if it exists, and switches between the
     * Tutor and student tabs. In the tutor branch the visibility of itemMe is left unchanged.
     */
    private void onRefreshTab(){
        isTutor = LoginUtil.getIsTutor();
        Log.d("sulk","onRefreshTab():"+isTutor);
        if(mHomeFragment != null) {
            mHomeFragment.onRefresh();
        }
        if(!isTutor) {
            itemMe.setVisibility(View.VISIBLE);
            itemTutor.setVisibility(View.VISIBLE);
            itemTStudent.setVisibility(View.GONE);
        }else {
            itemTutor.setVisibility(View.GONE);
            itemTStudent.setVisibility(View.VISIBLE);
        }
    }



}
