/*
 * Shows a tutor's detail page: a collapsing header with avatar, name, sex icon, auth badges,
 * title, rating and help count, above a ViewPager with classic-case and profile pages. initView
 * reads the tutor id and a yourMaster flag from the arguments, builds both child fragments with
 * their presenters, then asks this fragment's presenter to load the profile. The result comes back
 * through setTutorProfileBallBack, which fills the header, forwards the tutor bean to the profile
 * page and sets the bind button from the server's isMaster flag. Two MagicIndicator tab strips
 * share one tab list and one ViewPager. An app-bar offset listener swaps the header strip for the
 * toolbar strip as the header collapses, and bind and unbind clicks go to the presenter, whose
 * success callbacks update the button and broadcast a list refresh.
 */
package com.renletix.healthcheckup.module.tutor.detail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.lujun.androidtagview.TagContainerLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.easeui.model.EaseUserInfoBean;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.FragmentAdapter;
import com.renletix.healthcheckup.bean.TutorDetailBean;
import com.renletix.healthcheckup.bean.TutorDetailModel;
import com.renletix.healthcheckup.module.knowledge.titles.ColorFlipPagerTitleView;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.BitmapUtil;
import com.renletix.healthcheckup.util.EaseUtil;
import com.renletix.healthcheckup.util.RxBusUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 导师详情
 */
public class TutorDetailV6Fragment extends ClmFragment<TutorDetailContract.Presenter> implements TutorDetailContract.View {
    AppBarLayout appBarLayout;
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    MagicIndicator mChannelTab;
    MagicIndicator mToolbarTab;
    ViewPager mViewPager;
    TutorProfileFragment mTutorProfileFragment;
    TutorClassicCaseFragment mTutorClassicCaseFragment;
    LinearLayout head_layout;
    FragmentAdapter mAdapter;
    /**
     * Pages in display order. Index i must match index i of tabs, since initView fills both lists
     * in step.
     */
    List<Fragment> fragments = new ArrayList<>();
    ImageView item_avatar_iv;
    TextView wx_auth_tv, name_auth_tv;
    TextView item_title_tv, tutor_title_tv, star_tv, help_tv;
    TagContainerLayout tag_container;
    TextView tv_title;
    CoordinatorLayout root_layout;
    TextView tv_remove;

    /**
     * Server-reported binding state from the last profile load. It decides whether the bind button
     * follows or unbinds, and followSuccess and bindingSuccess set it to true locally.
     */
    private boolean isMaster = false;
    private boolean wechatAuthenticationStatus = false;
    private boolean tutorAuthenticationStatus = false;
    /**
     * Caller-supplied flag from newInstance, used only as the master flag on the chat user info;
     * binding and unbinding here never change it.
     */
    private boolean mYourMaster = false;

    public static final String KEY_YOUR_MASTER = "KEY_YOUR_MASTER";

    /**
     * Packs the id under "id" and the flag under KEY_YOUR_MASTER. initView reads these exact keys
     * back, so renaming one side alone would make getLong return 0 or getBoolean return false.
     */
    public static TutorDetailV6Fragment newInstance(long tutorId, boolean yourMaster) {
        Bundle bundle = new Bundle();
        bundle.putLong("id", tutorId);
        bundle.putBoolean(KEY_YOUR_MASTER, yourMaster);

        TutorDetailV6Fragment fragment = new TutorDetailV6Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_tutor_detail_v6;
    }

    @Override
    public void showLoading(int resId) {
        getProgressDialog(resId).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    /**
     * Dispatches clicks by view id. Chat needs a loaded bean, so btn_talk does nothing before the
     * profile arrives.
     */
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.btn_talk://聊天
                if (bean!=null){
                    // The display name prefers the true name: nickName "A" with trueName "" stays
                    // "A", while trueName "B" gives "B".
                    String nickName=bean.getNickName();
                    if(!TextUtils.isEmpty(bean.getTrueName())){
                        nickName=bean.getTrueName();
                    }
                    EaseUserInfoBean easeUserInfoBean=new EaseUserInfoBean();
                    easeUserInfoBean.setAvatarUrl(bean.getAvatar());
                    easeUserInfoBean.setSex(bean.isSex());
                    easeUserInfoBean.setNickName(nickName);
                    easeUserInfoBean.setTutor(true);
                    easeUserInfoBean.setMaster(mYourMaster);
                    easeUserInfoBean.setUserId(mTutorId+"");
                    // The user info is stored in the shared EaseUserUtils map under the tutor id
                    // string before the call, the same key that is passed to EaseUtil.call.
                    EaseUserUtils.usersMap.put(mTutorId+"",easeUserInfoBean);
                    EaseUtil.call(getContext(), mTutorId+"", nickName);

                }
                break;
            case R.id.btn_remove:
                // Not bound: follow via POST, whose success sets isMaster locally. Bound: request
                // unbinding, whose success reloads the profile so that isMaster comes from the
                // server again.
                if (!isMaster) {
                    mPresenter.followTutor(mTutorId);
                } else {
                    mPresenter.unBindingTutor(mTutorId);
                }
                break;
            case R.id.iv_title_left:
                finishActivity();
                break;
        }
    }

    /**
     * Tutor from the last successful load. It stays null until then, and a later load without a
     * tutor keeps the previous one.
     */
    TutorDetailBean bean = null;

    private long mTutorId;

    @Override
    public void setTutorProfileBallBack(TutorDetailModel result) {
        // Badges are hidden first so a null result, or one without a tutor, leaves both hidden;
        // each is shown again only when its flag is true.
        wx_auth_tv.setVisibility(View.GONE);
        name_auth_tv.setVisibility(View.GONE);
        if (result != null && result.getTutor() != null) {
            bean = result.getTutor();
            wechatAuthenticationStatus = bean.isWechatAuthenticationStatus();
            tutorAuthenticationStatus = bean.isTutorAuthenticationStatus();
            if (wechatAuthenticationStatus) {
                wx_auth_tv.setVisibility(View.VISIBLE);
            }
            if (tutorAuthenticationStatus) {
                name_auth_tv.setVisibility(View.VISIBLE);
            }

            isMaster = result.getTutor().isMaster();
            // The adapter is refreshed and the profile page is given the bean. Both exist here
            // because initView creates them before it requests the load.
            mAdapter.notifyDataSetChanged();
            if (mTutorProfileFragment != null) {
                mTutorProfileFragment.setTutorDetailBean(result.getTutor());
            }
            setBindText(isMaster);
            item_title_tv.setText(bean.getNickName());
            // The male icon is the default and is replaced by the female icon when isSex() is
            // false.
            Drawable userSexdrawable = getContext().getResources().getDrawable(R.mipmap.icon_me_male);
            if (!bean.isSex()) {
                userSexdrawable = getContext().getResources().getDrawable(R.mipmap.icon_female);
            }
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; without bounds the icon would not appear.
            userSexdrawable.setBounds(0, 0, userSexdrawable.getMinimumWidth(), userSexdrawable.getMinimumHeight());
            item_title_tv.setCompoundDrawables(null, null, userSexdrawable, null);
            BitmapUtil.setSquareHeadView(getContext(), bean.getAvatar(), bean.isSex(), true, item_avatar_iv, R.mipmap.icon_placeholder_image);
            tutor_title_tv.setText(bean.getTutorTitle());
            star_tv.setText(bean.getStarRating());
            // Builds the help count sentence around the number, so helpNum 12 gives 帮助12人减肥成功.
            help_tv.setText("帮助" + bean.getHelpNum() + "人减肥成功");
            bean.getTagList();
        }
    }

    /**
     * Shows the unbind label and remove icon when bound, and the bind label and add icon
     * otherwise. The icon goes on the left side of tv_remove.
     */
    private void setBindText(boolean isMaster) {
        Drawable removeBindDrawable = getContext().getResources().getDrawable(R.mipmap.icon_add_bind);
        if (isMaster) {
            removeBindDrawable = getContext().getResources().getDrawable(R.mipmap.icon_remove_bind);
        }
        removeBindDrawable.setBounds(0, 0, removeBindDrawable.getMinimumWidth(), removeBindDrawable.getMinimumHeight());
        if (isMaster) {
            tv_remove.setText("解除绑定");
        } else {
            tv_remove.setText("绑定导师");
        }
        tv_remove.setCompoundDrawables(removeBindDrawable, null, null, null);
    }

    @Override
    public void followSuccess() {
        // Follow success and bind success react the same way. Each shows a toast, marks the tutor
        // as bound and relabels the button, then posts TUTOR_LIST_REFRESH on RxBusUtil so
        // subscribers to that key can reload.
        ToastUtils.showShort("绑定成功");
        isMaster = true;
        setBindText(isMaster);
        RxBusUtil.getInstance().post("TUTOR_LIST_REFRESH", true);
    }

    @Override
    public void unfollowSuccess() {

    }

    @Override
    public void bindingSuccess() {
        ToastUtils.showShort("绑定成功");
        isMaster = true;
        setBindText(isMaster);
        RxBusUtil.getInstance().post("TUTOR_LIST_REFRESH", true);
    }

    @Override
    public void unBindingSuccess() {
        // Unbinding is submitted for review, so the state is not flipped here. The profile is
        // reloaded instead, and isMaster then follows whatever the server returns.
        ToastUtils.showShort("解绑审核已经提交，请耐心等待！");
        mPresenter.loadTutorProfile(mTutorId);
        RxBusUtil.getInstance().post("TUTOR_LIST_REFRESH", true);
    }

    @Override
    protected void initView(View view) {
        // Tabs and fragments are appended in the same order, classic cases then profile, so tab
        // index 0 selects page 0.
        tabs.add("经典案例");
        tabs.add("导师简介");
        tv_title.setText("导师详情");
        initToolbar();
        // Arguments must have been set, as newInstance does. The id is needed before the
        // classic-case fragment is created.
        mTutorId = getArguments().getLong("id");
        mYourMaster=getArguments().getBoolean(KEY_YOUR_MASTER);
        mTutorProfileFragment = TutorProfileFragment.newInstance();
        mTutorClassicCaseFragment = TutorClassicCaseFragment.newInstance(mTutorId);
        // The child presenters are not stored here; each one is only given its view through the
        // constructor.
        new TutorClassicCasePresenter(mTutorClassicCaseFragment);
        new TutorProfilePresenter(mTutorProfileFragment);
        fragments.add(mTutorClassicCaseFragment);
        fragments.add(mTutorProfileFragment);

        mAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapter);

        // The profile request is issued only after mAdapter and mTutorProfileFragment exist,
        // because setTutorProfileBallBack uses both.
        mPresenter.loadTutorProfile(mTutorId);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        // Header tab strip with 100dp-wide titles in separate normal and selected colors and a
        // 22dp by 2dp underline. Clicking a title moves the ViewPager to that index.
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs == null ? 0 : tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(tabs.get(index));
                simplePagerTitleView.setWidth(DensityUtil.dp2px(100));
                simplePagerTitleView.setNormalColor(Color.parseColor("#757575"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#3D9FF9"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setRoundRadius(UIUtil.dip2px(context, 0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#3D9FF9"));
                return indicator;
            }
        };
        commonNavigator.setAdapter(adapter);

        CommonNavigator toolbarCommonNavigator = new CommonNavigator(getContext());
        toolbarCommonNavigator.setScrollPivotX(0.65f);
        // Toolbar strip that mirrors the header strip with 80dp titles; it reads the same tabs
        // list.
        CommonNavigatorAdapter toolbarAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs == null ? 0 : tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(tabs.get(index));
                simplePagerTitleView.setWidth(DensityUtil.dp2px(80));
                simplePagerTitleView.setNormalColor(Color.parseColor("#757575"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#3D9FF9"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 22));
                indicator.setRoundRadius(UIUtil.dip2px(context, 0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#3D9FF9"));
                return indicator;
            }
        };
        toolbarCommonNavigator.setAdapter(toolbarAdapter);

        // Both strips are bound to the same ViewPager, so paging or tapping either one keeps both
        // selections in step.
        mChannelTab.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mChannelTab, mViewPager);

        mToolbarTab.setNavigator(toolbarCommonNavigator);
        ViewPagerHelper.bind(mToolbarTab, mViewPager);
        // Badges start hidden until a loaded profile turns them on.
        wx_auth_tv.setVisibility(View.GONE);
        name_auth_tv.setVisibility(View.GONE);
    }

    private void initToolbar() {
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(Color.BLACK);
        // The offset i is 0 when the bar is fully expanded and grows negative as it collapses.
        // Past 80% of the header height, the title becomes a single full-width space and the
        // toolbar strip is shown. For a 500px header the switch happens at i <= -400.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (i <= (-head_layout.getHeight() * 0.8)) {
                    tv_title.setText("　");
                    mToolbarTab.setVisibility(View.VISIBLE);
                } else {
                    tv_title.setText("导师详情");
                    mToolbarTab.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Field initializers run at construction whatever their position, so this list is ready when
     * initView adds the titles.
     */
    List<String> tabs = new ArrayList<>();

}
