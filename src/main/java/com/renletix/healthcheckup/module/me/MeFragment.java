/*
 * Shows the signed-in user's profile screen: a collapsing header with avatar, name, sex, age,
 * height and two certification badges, above a four-column grid of feature entries grouped under
 * section headers. Profile data is requested from the presenter in initView and again on every
 * onResume. The reply arrives in setUserInfo, which syncs the cached tutor flag and the shared
 * HTApp.mUserInfo, refreshes the header and rebuilds the grid through changeRole. Grid taps
 * require the isLogin preference, then dispatch on the entry's MeEnum to activities, web pages, a
 * questionnaire request, the fat-reduction plan request or the presenter's shop lookup. Two lazily
 * built CommonDialog fields are reused across taps.
 */
package com.renletix.healthcheckup.module.me;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;
import com.jaeger.library.StatusBarUtil;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.MeAdapter;
import com.renletix.healthcheckup.bean.AllowSubmitInfoModel;
import com.renletix.healthcheckup.bean.AuthStatusModel;
import com.renletix.healthcheckup.bean.MeData;
import com.renletix.healthcheckup.bean.MeItemBean;
import com.renletix.healthcheckup.bean.MeUserInfo;
import com.renletix.healthcheckup.bean.QuestionnaireResultModel;
import com.renletix.healthcheckup.bean.ShopAppInfoModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.extension.ExtensionActivity;
import com.renletix.healthcheckup.module.home.body.whr.EntryBodyActivity;
import com.renletix.healthcheckup.module.home.medical.MedicalReportActivity;
import com.renletix.healthcheckup.module.home.reduction.dialog.CommonDialog;
import com.renletix.healthcheckup.module.login.LoginActivity;
import com.renletix.healthcheckup.module.login.util.LoginUtil;
import com.renletix.healthcheckup.module.me.invitation.InvitationActivity;
import com.renletix.healthcheckup.module.me.record.RecordActivity;
import com.renletix.healthcheckup.module.me.set.SetActivity;
import com.renletix.healthcheckup.module.me.wallet.WalletActivity;
import com.renletix.healthcheckup.module.message.MessageActivity;
import com.renletix.healthcheckup.module.personal.PersonalActivity;
import com.renletix.healthcheckup.module.profile.ProfileActivity;
import com.renletix.healthcheckup.module.questionnaire.FatReduceQuestionActivity;
import com.renletix.healthcheckup.module.questionnaire.QuestionManager;
import com.renletix.healthcheckup.module.questionnaire.result.QuestionResultActivity;
import com.renletix.healthcheckup.module.questionnaire.utils.QuestionUtil;
import com.renletix.healthcheckup.module.request.FatReductionRequest;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.tutor.me.auth.TutorAuthActivity;
import com.renletix.healthcheckup.tutor.me.auth.util.AuthUtil;
import com.renletix.healthcheckup.tutor.me.message.TMessageActivity;
import com.renletix.healthcheckup.util.BitmapUtil;
import com.renletix.healthcheckup.util.RxBusUtil;
import com.renletix.healthcheckup.util.ToastUtil;
import com.renletix.healthcheckup.view.ItemDecoration.GridDivider;
import com.renletix.healthcheckup.view.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Acts as the MeContract.View for the presenter held in mPresenter, which is inherited from
 * ClmFragment; the presenter reports back through setUserInfo, setShopAppInfoCallBack,
 * loadShopAppInfoFailed, refreshMessage and changeRole.
 */
public class MeFragment extends ClmFragment<MeContract.Presenter> implements MeContract.View {

    @BindView(R.id.me_head_iv) ImageView mHeadIv;
    @BindView(R.id.nick_name) TextView mNickName;

    @BindView(R.id.me_age_tv) TextView mAgeTv;
    @BindView(R.id.me_height_tv) TextView mHeightTv;
    /**
     * mDsrz shows the tutor certification badge and mWxrz the WeChat certification badge; both get
     * their text and left icon in setUserInfo and may be upgraded later by the auth status
     * request.
     */
    @BindView(R.id.me_dsrz) TextView mDsrz;
    @BindView(R.id.me_wxrz) TextView mWxrz;

    @BindView(R.id.me_list_rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    /**
     * Exactly one of these two layouts is visible at a time, chosen from LoginUtil.getIsTutor()
     * both in initView and in setUserInfo.
     */
    @BindView(R.id.me_tutor_layout) LinearLayout mTutorLayout;
    @BindView(R.id.me_user_layout) LinearLayout mUserLayout;

    /**
     * The views below are driven by the app bar offset listener set up in initToolbar.
     */
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.rl_set)
    ImageView rl_set;
    @BindView(R.id.split_line)
    View split_line;
    @BindView(R.id.head_layout)
    RelativeLayout head_layout;

    /**
     * Stays null until initView builds it, which is why refreshMessage and changeRole check it
     * before notifying.
     */
    BaseQuickAdapter mAdapter;
    /**
     * initList clears and refills this same list object instead of assigning a new one, and
     * changeRole then notifies the adapter that was built from it.
     */
    List<MeData> mList = new ArrayList<>();

    /**
     * Attaches an empty argument Bundle; the fragment reads no arguments.
     */
    public static MeFragment newInstance() {
        Bundle args = new Bundle();
        MeFragment fragment = new MeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_me_new;
    }

    @Override
    protected void initView(View contentView) {
        // Lays the status bar over the toolbar so the header image reaches the top of the screen.
        StatusBarUtil.setTransparentForImageViewInFragment(getActivity(), mToolbar);
        //状态栏黑色字体
        StatusBarUtil.setLightMode(getActivity());
        // The reply lands in setUserInfo; if it arrives before the adapter exists, changeRole
        // skips the rebuild, and initList on the next line fills the grid anyway.
        mPresenter.loadUserInfo();
        initList();
        // Four columns with vertical scrolling turned off, so the grid lays out all its rows and
        // scrolling is left to the enclosing collapsing layout; setNestedScrollingEnabled(false)
        // below serves the same purpose.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new GridDivider(
                getContext(), 0, getResources().getColor(R.color.color_E3E3E3)));
        mAdapter = new MeAdapter(mList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        // Every tap first checks the stored isLogin flag and sends logged-out users to the login
        // screen before any entry is looked up by position in mList.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!SPUtils.getInstance().getBoolean("isLogin", false)) {
                LoginActivity.start(getContext());
                return;
            }
            MeData meData = mList.get(position);
            // Entries with no t item, such as section headers, do nothing when tapped.
            if (meData.t == null){
                return;
            }
            switch (meData.t.getMeEnum()){
                // FILE and AUTH pass through canGoDetail, which shows the complete-profile dialog
                // and blocks navigation until the profile is complete.
                case FILE:
                    if (canGoDetail()) {
                        RecordActivity.start(getContext());
                    }
                    break;
                case WALLET:
                    WalletActivity.start(getContext());
                    break;
                case FatReducingPlan:
                    getAllowSubmitInfo();
                    break;
                case PromotionOfGoods:
                    ExtensionActivity.start(getContext());
                    break;
                case REPORT:
                    MedicalReportActivity.start(view.getContext());
                    break;
                case INVITATION:
                    InvitationActivity.start(getContext());
                    break;
                // The loading dialog is hidden in both callbacks; a null or empty questionnaire
                // result starts the questionnaire at index 0, while an existing result opens the
                // result page.
                case TEST:
                    showLoading(R.string.clm_loading);
                    QuestionUtil.requestQuestion(new ICallBackListener<QuestionnaireResultModel>() {
                        @Override
                        public void onSuccess(int statusCode, QuestionnaireResultModel questionnaireResultModel) {
                            // 关闭已打开的问卷页面
                            QuestionManager.getInstance().finishActivity();
                            if (null == questionnaireResultModel
                                    || null == questionnaireResultModel.getQuestionnaireResult()
                                    || questionnaireResultModel.getQuestionnaireResult().isEmpty()) {
                                FatReduceQuestionActivity.start(getContext(), 0);
                            } else {
                                QuestionResultActivity.start(getContext());
                            }
                            hideLoading();
                        }

                        @Override
                        public void onFail(int code, String error) {
                            hideLoading();
                        }
                    });
                    break;
                case MESSAGE:
                    //导师进入导师消息页
                    if (LoginUtil.getIsTutor()) {
                        TMessageActivity.start(getContext());
                    } else {
                        MessageActivity.start(getContext());
                    }
                    break;
                case ABOVE_HELP:
                    WebViewActivity.start(getContext(), "http://app.example/help/scale/list.html", getString(R.string.me_module_help));
                    break;
                // The shop URL is fetched first; navigation happens in setShopAppInfoCallBack, or
                // a toast appears in loadShopAppInfoFailed.
                case ME_MALL:
                    mPresenter.loadShopAppInfo();
                    break;
                case MEMBER_OF_FAMILY:
                    WebViewActivity.start(getContext(),"http://h5.app.example/report/family/member-management", "");
                    break;
                case AUTH:
                    if (canGoDetail()) {
                        TutorAuthActivity.start(getContext());
                    }
                    break;
                case ON_LINE_SERVICE:
                    ToastUtils.showShort("请联系客服...");
                    break;
                // Any MeEnum value not listed above shows a placeholder toast.
                default:
                    ToastUtils.showShort("功能开发中...");
                    break;
            }
        });
        initToolbar();

        mRecyclerView.setNestedScrollingEnabled(false);

        // Picks the layout from the cached tutor flag so the header is correct before the server
        // reply; setUserInfo repeats this once the fresh role is known.
        if (LoginUtil.getIsTutor()) {
            mTutorLayout.setVisibility(View.VISIBLE);
            mUserLayout.setVisibility(View.GONE);
        } else {
            mTutorLayout.setVisibility(View.GONE);
            mUserLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Casts the host activity to AppCompatActivity, so the fragment must live in one.
     */
    private void initToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);

        mCollapsingToolbarLayout.setCollapsedTitleTextColor(Color.BLACK);

        // verticalOffset is 0 when fully expanded and grows negative as the bar collapses. With a
        // 400 px head_layout, at -40 (10%) the title appears and the dark settings icon is used;
        // at -120 (30%) the split line appears. Scrolling back above -40 clears the title to a
        // single space, restores the light icon and hides the line; between -40 and -120 the line
        // keeps its previous state.
        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset <= -head_layout.getHeight()*0.3f) {
                    split_line.setVisibility(View.VISIBLE);
                }
                if (verticalOffset <= -head_layout.getHeight()*0.1f) {
                    title_tv.setText("个人中心");
                    rl_set.setImageResource(R.mipmap.me_set_black);
                } else {
                    title_tv.setText(" ");
                    rl_set.setImageResource(R.mipmap.me_setting);
                    split_line.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Rebuilds the grid as three titled sections in display order: record, question and report
     * entries; wallet, family member and invitation entries; then help and message entries.
     */
    private void initList() {
        if (mList != null) {
            mList.clear();
        }
        MeData part1Title = new MeData(true, "我的健康");
        mList.add(part1Title);
        MeItemBean itemBean = new MeItemBean();

        //我的记录
        itemBean = new MeItemBean();
        itemBean.setTitleResId(R.string.me_module_file);
        itemBean.setImgResId(R.mipmap.me_item_file);
        itemBean.setMeEnum(MeEnum.FILE);
        MeData fileData = new MeData(itemBean);
        mList.add(fileData);

        //提问
        itemBean = new MeItemBean();
        itemBean.setImgResId(R.mipmap.me_item_ask_question);
        itemBean.setTitleResId(R.string.me_module_question);
        itemBean.setMeEnum(MeEnum.TEST);
        MeData questionData = new MeData(itemBean);
        mList.add(questionData);

        //我的报告
        itemBean = new MeItemBean();
        itemBean.setImgResId(R.mipmap.me_item_medical_report);
        itemBean.setTitleResId(R.string.home_health_report);
        itemBean.setMeEnum(MeEnum.REPORT);
        MeData reportData = new MeData(itemBean);
        mList.add(reportData);

        //常用工具
        MeData part2Title = new MeData(true, "常用工具");
        mList.add(part2Title);
        //我的钱包
        itemBean = new MeItemBean();
        itemBean.setImgResId(R.mipmap.me_item_wallet);
        itemBean.setTitleResId(R.string.me_module_wallet);
        itemBean.setMeEnum(MeEnum.WALLET);
        MeData walletData = new MeData(itemBean);
        mList.add(walletData);

        itemBean = new MeItemBean();
        itemBean.setImgResId(R.mipmap.me_item_member_of_family);
        itemBean.setTitleResId(R.string.me_module_member_of_family);
        itemBean.setMeEnum(MeEnum.MEMBER_OF_FAMILY);
        MeData familyData = new MeData(itemBean);
        mList.add(familyData);

        //邀请好友
        itemBean = new MeItemBean();
        itemBean.setImgResId(R.mipmap.me_item_invitation);
        itemBean.setTitleResId(R.string.me_module_invitation);
        itemBean.setMeEnum(MeEnum.INVITATION);
        MeData invitationData = new MeData(itemBean);
        mList.add(invitationData);

        MeData part3Title = new MeData(true, "其他");
        mList.add(part3Title);
        //帮助
        itemBean = new MeItemBean();
        itemBean.setImgResId(R.mipmap.me_item_help);
        itemBean.setTitleResId(R.string.me_module_help);
        itemBean.setMeEnum(MeEnum.ABOVE_HELP);
        MeData helpData = new MeData(itemBean);
        mList.add(helpData);
        //消息
        itemBean = new MeItemBean();
        itemBean.setImgResId(R.mipmap.me_item_message);
        itemBean.setTitleResId(R.string.me_module_msg);
        itemBean.setMeEnum(MeEnum.MESSAGE);
        // The message entry is given a message count of 10.
        itemBean.setMessageCount(10);
        MeData messageData = new MeData(itemBean);
        mList.add(messageData);

        if (HTApp.mUserInfo != null) {
            HTApp.mUserInfo.isRole();
        }
    }

    /**
     * Header clicks need no login check here, unlike grid taps.
     */
    @OnClick({R.id.me_head_iv, R.id.me_profile_btn, R.id.rl_set})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.me_head_iv:
                //进入修改资料
                ProfileActivity.start(getContext());
                break;
            case R.id.me_profile_btn:
                //进入个人首页
                if (HTApp.mUserInfo != null) {
                    PersonalActivity.start(getContext(), HTApp.mUserInfo.getId());
                }
                break;
            case R.id.rl_set:
                SetActivity.start(getContext());
                break;
        }
    }

    /**
     * A null reply is ignored and leaves the header as it was.
     */
    @Override
    public void setUserInfo(MeUserInfo info) {
        if (info == null) {
            return;
        }
        // Example: cached flag false and info.isRole() true saves true, so the tutor layout is
        // shown below.
        if (LoginUtil.getIsTutor() != info.isRole()){
            //角色信息和以前保存的不一致，更新最新角色
            LoginUtil.saveIsTutor(info.isRole());
        }

        if (LoginUtil.getIsTutor()){
            mTutorLayout.setVisibility(View.VISIBLE);
            mUserLayout.setVisibility(View.GONE);
        }else {
            mTutorLayout.setVisibility(View.GONE);
            mUserLayout.setVisibility(View.VISIBLE);
        }
        //缓存当前角色
        LoginUtil.saveIsTutor(info.isRole());
        // The TAB_REFRESH event is posted only when a previous user object existed and its role
        // differs; on the first load HTApp.mUserInfo is null, so no event is sent.
        if (HTApp.mUserInfo != null){
            if (HTApp.mUserInfo.isRole() != info.isRole()){
                //角色不一致，更新角色,刷新
                HTApp.mUserInfo = info;
                RxBusUtil.getInstance().post("TAB_REFRESH", true);
            }
        }
        // Rebuilds the grid entries after the role has been saved.
        changeRole();
        // The shared user is always replaced, and its id is then copied as a string into
        // EaseConversationAdapter.mUserId.
        HTApp.mUserInfo = info;
        EaseConversationAdapter.mUserId = "" + HTApp.mUserInfo.getId();
        BitmapUtil.setHeadView(getContext(), info.getAvatar(), info.getSex(), LoginUtil.getIsTutor(), mHeadIv, R.mipmap.icon_profile);
        //设置男女
        Drawable sexDrawable = getContext().getResources().getDrawable(R.mipmap.icon_me_male);
        if (info.getSex() == null) {
            sexDrawable = getContext().getResources().getDrawable(R.drawable.android_transparent);
        } else if (!info.getSex()) {
            sexDrawable = getContext().getResources().getDrawable(R.mipmap.icon_female);
        }
        // setCompoundDrawables draws using the drawable's bounds, so the bounds must be set first
        // or the icon does not appear; the same applies to both badge icons below.
        sexDrawable.setBounds(0, 0, sexDrawable.getMinimumWidth(), sexDrawable.getMinimumHeight());
        mNickName.setCompoundDrawables(null, null, sexDrawable, null);
        //名字设置
        if (!TextUtils.isEmpty(info.getName())) {
            mNickName.setText(info.getName());
        } else if (!TextUtils.isEmpty(info.getMobile())) {
            mNickName.setText(info.getMobile());
        }

        //年龄
        if (info.getAge() > 0) {
            mAgeTv.setText(info.getAge() + "岁");
        } else {
            mAgeTv.setText("--岁");
        }

        //身高
        if (info.getHeight() > 0) {
            mHeightTv.setText(info.getHeight() + "cm");
        } else {
            mHeightTv.setText("--cm");
        }

        Drawable dsrzDrawable = getContext().getResources().getDrawable(R.mipmap.icon_certified_had);
        mDsrz.setText(R.string.me_tutor_certified);
        // A null or false tutor status keeps the default text and icon; only true switches to the
        // master text and the icon_certified drawable.
        if (info.getTutorAuthenticationStatus() == null || info.getTutorAuthenticationStatus() == false) {
            dsrzDrawable = getContext().getResources().getDrawable(R.mipmap.icon_certified_had);
        } else {
            mDsrz.setText(R.string.me_tutor_certified_master);
            dsrzDrawable = getContext().getResources().getDrawable(R.mipmap.icon_certified);
        }
        dsrzDrawable.setBounds(0, 0, dsrzDrawable.getMinimumWidth(), dsrzDrawable.getMinimumHeight());
        mDsrz.setCompoundDrawables(dsrzDrawable, null, null, null);

        Drawable wxrzDrawable = getContext().getResources().getDrawable(R.mipmap.icon_wxrz);
        mWxrz.setText(R.string.me_wechat_certified);
        // A true WeChat status switches the icon to icon_wxrz_had; the text is the same in both
        // cases.
        if (info.getWechatAuthenticationStatus() == null || info.getWechatAuthenticationStatus() == false) {
            wxrzDrawable = getContext().getResources().getDrawable(R.mipmap.icon_wxrz);
        } else {
            mWxrz.setText(R.string.me_wechat_certified);
            wxrzDrawable = getContext().getResources().getDrawable(R.mipmap.icon_wxrz_had);
        }
        wxrzDrawable.setBounds(0, 0, wxrzDrawable.getMinimumWidth(), wxrzDrawable.getMinimumHeight());
        mWxrz.setCompoundDrawables(wxrzDrawable, null, null, null);

        // Only tutors whose tutor or WeChat status is null trigger a separate auth status request.
        if (info.isRole() && (info.getWechatAuthenticationStatus() == null || info.getTutorAuthenticationStatus() == null)) {
            //查询认证状态
            AuthUtil.requestAuth(new ICallBackListener<AuthStatusModel>() {
                @Override
                public void onSuccess(int statusCode, AuthStatusModel authStatusModel) {
                    if (authStatusModel.getTutorAuthentication() != null) {
                        // A status of 1 upgrades the badge; any other status, a null section or a
                        // failed request leaves the badges set above.
                        if (authStatusModel.getTutorAuthentication().getStatus() == 1) {
                            mDsrz.setText(R.string.me_tutor_certified_master);
                            Drawable dsrzDrawable = getContext().getResources().getDrawable(R.mipmap.icon_certified);
                            dsrzDrawable.setBounds(0, 0, dsrzDrawable.getMinimumWidth(), dsrzDrawable.getMinimumHeight());
                            mDsrz.setCompoundDrawables(dsrzDrawable, null, null, null);
                        }
                    }

                    if (authStatusModel.getWeChatAuthentication() != null) {
                        if (authStatusModel.getWeChatAuthentication().getStatus() == 1) {
                            mWxrz.setText(R.string.me_wechat_certified);
                            Drawable wxrzDrawable = getContext().getResources().getDrawable(R.mipmap.icon_wxrz_had);
                            wxrzDrawable.setBounds(0, 0, wxrzDrawable.getMinimumWidth(), wxrzDrawable.getMinimumHeight());
                            mWxrz.setCompoundDrawables(wxrzDrawable, null, null, null);
                        }
                    }
                }

                @Override
                public void onFail(int code, String error) {
                }
            });
        }
    }

    @Override
    public void setShopAppInfoCallBack(ShopAppInfoModel shopAppInfoModel) {
        // The mall is re-initialised when the returned client id differs from HTApp.clientId; the
        // shop page is then opened with an empty title.
        if (shopAppInfoModel != null && (!shopAppInfoModel.getClientId().equals(HTApp.clientId)
                || !shopAppInfoModel.getShopUrl().equals(shopAppInfoModel.getShopUrl()))) {
            HTApp.getApplication().initMall(shopAppInfoModel.getClientId(), shopAppInfoModel.getShopUrl());
        }
        WebViewActivity.start(getContext(), shopAppInfoModel.getShopUrl(), "");
        hideLoading();
    }

    @Override
    public void loadShopAppInfoFailed() {
        ToastUtils.showShort("商城加载失败,请重试!");
        hideLoading();
    }

    /**
     * Both methods use the progress dialog supplied by ClmFragment; several flows here call
     * hideLoading from their callbacks.
     */
    @Override
    public void showLoading(int textRes) {
        getProgressDialog(textRes).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    /**
     * Redraws the grid from the current list without rebuilding it.
     */
    @Override
    public void refreshMessage() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Created on the first blocked tap and reused afterwards, so its width, text and button action
     * are set only once.
     */
    private CommonDialog mDialog;

    /**
     * Returns true only when a user is loaded and isPerfectInformation() is true; otherwise it
     * shows the complete-profile dialog and returns false.
     */
    private boolean canGoDetail() {
        if (HTApp.mUserInfo != null && HTApp.mUserInfo.isPerfectInformation()) {
            return true;
        } else {
            if (mDialog == null) {
                mDialog = new CommonDialog(getActivity());
                WindowManager.LayoutParams p = mDialog.getWindow().getAttributes();
                // The dialog is 80% of the display width; for example, a 1080 px wide display
                // gives 864 px.
                p.width = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.8f);
                mDialog.getWindow().setAttributes(p);
                mDialog.setContent(getString(R.string.home_no_fill_profile));
                mDialog.setFillClickListener(v -> {
                    // 跳转到完善资料页面
                    ProfileActivity.start(getContext());
                });
            }
            mDialog.show();
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the header after returning from the profile,
        // settings or other screens.
        mPresenter.loadUserInfo();
    }

    /**
     * Does nothing before initView has created the adapter.
     */
    @Override
    public void changeRole() {
        if (mAdapter != null && mList != null) {
            initList();
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shared by both branches of getAllowSubmitInfo and by getCommonDialog. Because the instance
     * is reused, each path sets the content, click action and button text before showing it,
     * replacing whatever the previous use left.
     */
    CommonDialog commonDialog = null;

    private void getAllowSubmitInfo() {
        // Only a loaded user with a positive tutor id gets the server check; anyone else sees the
        // follow dialog, whose button posts GO_TO_TUTOR.
        if (HTApp.mUserInfo != null && HTApp.mUserInfo.getTutorId() > 0) {
            showLoading(R.string.clm_loading);
            FatReductionRequest.getInstance().allowSubmitInfo(new ICallBackListener<AllowSubmitInfoModel>() {
                @Override
                public void onSuccess(int statusCode, AllowSubmitInfoModel model) {
                    hideLoading();
                    if (model != null) {
                        // If either the weight record or the waist-hip record is missing, the
                        // prompt dialog is shown. Otherwise the plan URL is opened, or a waiting
                        // toast appears when the URL is empty.
                        if (!model.getSchemeReportEntrance().isHaveWeightRecord() || !model.getSchemeReportEntrance().isHaveWaistHipline()) {
                            CommonDialog dialog = getCommonDialog(model);
                            dialog.show();
                        } else {
                            if (!TextUtils.isEmpty(model.getSchemeReportEntrance().getSchemeUrl())) {
                                WebViewActivity.start(getContext(), model.getSchemeReportEntrance().getSchemeUrl(), "");
                            } else {
                                ToastUtil.showToast("导师正在为您定制减脂方案!");
                            }
                        }
                    }
                }
                @Override
                public void onFail(int code, String error) {
                    hideLoading();
                    // Failures show the server message only when it is non-empty; otherwise
                    // nothing is shown beyond hiding the loader.
                    if (!TextUtils.isEmpty(error)) {
                        ToastUtil.showToast(error);
                    }
                }
            });
        } else {
            if (commonDialog == null) {
                commonDialog = new CommonDialog(getContext());
            }
            commonDialog.setContent(getString(R.string.allow_submit_info_follow_content));
            commonDialog.setFillClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RxBusUtil.getInstance().post("GO_TO_TUTOR", true);
                }
            });
            commonDialog.setFillBtnText(R.string.allow_submit_info_follow_button);
            commonDialog.show();
        }
    }

    /**
     * The waist-hip check comes first. When both records are missing, the waist-hip prompt wins
     * and its button opens EntryBodyActivity. When only the weight record is missing, the text
     * stays allow_submit_info_above and the button posts ON_CLICK_HOME.
     */
    private CommonDialog getCommonDialog(AllowSubmitInfoModel model) {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(getContext());
        }
        int strId = R.string.allow_submit_info_above;
        if (model != null){
            if (!model.getSchemeReportEntrance().isHaveWaistHipline()) {
                strId = R.string.allow_submit_info_waist_hip_line;
                //腰臀比未填写，跳至录入页
                commonDialog.setFillClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EntryBodyActivity.start(getContext());
                    }
                });
                commonDialog.setFillBtnText(R.string.allow_submit_info_record_button);
            } else if (!model.getSchemeReportEntrance().isHaveWeightRecord()) {
                commonDialog.setFillClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到首页
                        RxBusUtil.getInstance().post("ON_CLICK_HOME", true);
                    }
                });
                commonDialog.setFillBtnText(R.string.allow_submit_info_above_button);
            }
        }
        // The content is set last, after the branch has chosen strId.
        commonDialog.setContent(getString(strId));
        return commonDialog;
    }


}
