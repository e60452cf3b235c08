/*
 * Shows the topic picker: an advert banner, a tab strip over a ViewPager holding one
 * TopicListFragment per topic label, and a search field. initView wires the views while they are
 * empty and then asks the presenter to load. The presenter's setTopicBack delivers the TopicModel,
 * which refills the banner and tab lists and rebuilds the tab navigator. tabs and mTopicFragments
 * are handed to TopicPagerAdapter and read by the navigator adapter, so they are cleared and
 * refilled in place rather than replaced. When a topic is picked in SearchTopicActivity, its
 * RESULT_OK makes onActivityResult call finishActivity.
 */
package com.renletix.healthcheckup.module.topic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.home.bean.BannerBean;
import com.renletix.healthcheckup.module.knowledge.titles.ColorFlipPagerTitleView;
import com.renletix.healthcheckup.module.topic.adapter.TopicPagerAdapter;
import com.renletix.healthcheckup.module.topic.bean.TopicGroup;
import com.renletix.healthcheckup.module.topic.bean.TopicLabel;
import com.renletix.healthcheckup.module.topic.bean.TopicModel;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.GlideImageLoader;
import com.renletix.healthcheckup.view.webview.WebViewActivity;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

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

public class TopicFragment extends ClmFragment<TopicContract.Presenter> implements
        TopicContract.View {

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_topic;
    }

    @Override
    public void showLoading(int resId) {
        getProgressDialog(resId).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    public void setTopicBack(TopicModel topicModel) {
        this.topicModel = topicModel;

        // initTabs must run before setTabs, because the navigator built in setTabs takes its tab
        // count and titles from the tabs list that initTabs fills.
        initTabs();

        setTabs();
    }

    public static TopicFragment newInstance() {
        Bundle args = new Bundle();
        TopicFragment fragment = new TopicFragment();
        // The arguments are an empty Bundle; the fragment gets all its data later through
        // setTopicBack.
        fragment.setArguments(args);
        return fragment;
    }

    public void onViewClick(View view) {
        switch (view.getId()) {

            case R.id.iv_title_left:
                finishActivity();
                break;
        }
    }

    @Override
    protected void initView(View view) {

        // The adapter starts with empty lists; initTabs fills them and calls notifyDataSetChanged
        // once topics arrive.
        mAdapter = new TopicPagerAdapter(mTopicFragments, tabs, getChildFragmentManager());
        mVpContent.setAdapter(mAdapter);
        // tabs is still empty here, and ViewPager raises any limit below 1 to 1; initTabs sets the
        // real value later.
        mVpContent.setOffscreenPageLimit(tabs.size());

        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(new GlideImageLoader());
        // The banner starts with the empty images list and a do-nothing click listener; initTabs
        // replaces both once adverts arrive.
        mBanner.setImages(images);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.isAutoPlay(true);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        mBanner.setDelayTime(3000);
        mBanner.setIndicatorGravity(BannerConfig.RIGHT);
        mBanner.start();

        mSearchEdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SearchTopicActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        // Called last, after every view is configured, because setTopicBack writes to the banner,
        // adapter and pager.
        mPresenter.loadTopic();
    }

    private static final int REQUEST_CODE = 100;

    private void initTabs() {

        if (topicModel != null) {

            List<TopicLabel> labels = topicModel.getTopicLabel();

            // When the model has no adverts, the banner keeps whatever it already shows.
            if (topicModel.getAdvert() != null && !topicModel.getAdvert().isEmpty()) {
                // images and ads are refilled together in the same order, so banner position i
                // opens ads.get(i). With three adverts, a tap on the second slide opens the URL of
                // ads.get(1).
                images.clear();
                ads.clear();
                ads.addAll(topicModel.getAdvert());
                for (BannerBean bannerBean : topicModel.getAdvert()) {
                    images.add(bannerBean.getImageUrl());
                }

                if (mBanner != null) {
                    mBanner.setVisibility(View.VISIBLE);
                    mBanner.setImages(images);
                    mBanner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {

                            WebViewActivity.start(getContext(), ads.get(position).getUrl(), "");
                        }
                    });
                    mBanner.start();
                }
            }
            // Tabs and fragments are rebuilt on each call, one of each per label, which keeps tab
            // i paired with fragment i.
            tabs.clear();
            mTopicFragments.clear();
            for (TopicLabel topicLabel : labels) {
                tabs.add(topicLabel.getTopicLabelName());

                // The cast requires getTopicGroup to return an ArrayList at run time, since
                // newInstance stores the list as a Serializable argument. A label with id 0
                // becomes the recommend tab.
                TopicListFragment fragment = TopicListFragment.newInstance((ArrayList<TopicGroup>) topicLabel.getTopicGroup(), topicLabel.getId() == 0);
                new TopicListPresenter(fragment);
                mTopicFragments.add(fragment);
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (mVpContent != null) {
            // With 5 labels the limit becomes 5, so switching between tabs does not destroy the
            // list pages.
            mVpContent.setOffscreenPageLimit(tabs.size());
        }
    }

    private void setTabs() {
        // A new navigator is built on each call, replacing the previous one along with its titles
        // and indicator.
        mTabChannel.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabs == null ? 0 : tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(tabs.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#757575"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#3D9FF9"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured for each title, so tapping title 2 moves the pager to
                        // page 2.
                        mVpContent.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // With MODE_EXACTLY the fixed line width set below is used.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#3D9FF9"));
                return indicator;
            }
        });
        mTabChannel.setNavigator(commonNavigator);
        // Links pager scrolling and page changes to the tab strip's selection.
        ViewPagerHelper.bind(mTabChannel, mVpContent);
    }
    TopicModel topicModel;
    ViewPager mVpContent;
    Banner mBanner;
    MagicIndicator mTabChannel;
    TextView mSearchEdt;

    TopicPagerAdapter mAdapter;
    List<String> tabs = new ArrayList<>();
    List<TopicListFragment> mTopicFragments = new ArrayList<>();
    List<String> images = new ArrayList<>();

    List<BannerBean> ads = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only while the fragment is started. The null check covers views that are
        // not bound yet or are already unbound.
        if (mBanner != null) {
            mBanner.startAutoPlay();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mBanner != null) {
            mBanner.stopAutoPlay();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case REQUEST_CODE:
                // RESULT_OK means a topic was picked in search and already posted on the bus, so
                // finishActivity is called here too. Any other result leaves the screen open.
                if (resultCode == SearchTopicActivity.RESULT_OK) {
                    finishActivity();
                }
                break;

            default:
                break;
        }
    }
}
