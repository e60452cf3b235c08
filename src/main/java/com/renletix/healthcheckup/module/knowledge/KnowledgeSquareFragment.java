/*
 * Shows a row of channel tabs over a pager of knowledge-list pages, one page per selected channel,
 * and lets the user reorder, add and remove channels. initView first fills the channel lists from
 * the SPUtils cache and builds the pages, then asks the presenter for the tag lists;
 * setSquareTagCallBack rebuilds both lists and pages from that response. While
 * ChannelDialogFragment is open it edits mSelectedChannels and mUnSelectedChannels in place
 * through the OnChannelListener callbacks. When it is dismissed, the pages are rebuilt, the
 * selected ids are sent to the presenter and both lists are written back to the cache.
 */
package com.renletix.healthcheckup.module.knowledge;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.knowledge.adapter.ChannelPagerAdapter;
import com.renletix.healthcheckup.module.knowledge.bean.Channel;
import com.renletix.healthcheckup.module.knowledge.bean.SquareTagModel;
import com.renletix.healthcheckup.module.knowledge.detail.KnowledgeListFragment;
import com.renletix.healthcheckup.module.knowledge.detail.KnowledgeListPresenter;
import com.renletix.healthcheckup.module.knowledge.listener.OnChannelListener;
import com.renletix.healthcheckup.module.knowledge.tags.ChannelDialogFragment;
import com.renletix.healthcheckup.module.knowledge.titles.ColorFlipPagerTitleView;
import com.renletix.healthcheckup.mvp.ClmFragment;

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

public class KnowledgeSquareFragment extends ClmFragment<KnowledgeSquareContract.Presenter> implements KnowledgeSquareContract
        .View, OnChannelListener {

    TextView mTitleTv;
    MagicIndicator mTabChannel;
    ViewPager mVpContent;
    private ChannelPagerAdapter mChannelPagerAdapter;
    /**
     * Index i here is tab i and pager page i; mChannelFragments must stay the same length and
     * order, or titles and pages drift apart.
     */
    private List<Channel> mSelectedChannels = new ArrayList<>();
    private List<Channel> mUnSelectedChannels = new ArrayList<>();
    private List<KnowledgeListFragment> mChannelFragments = new ArrayList<>();
    private Gson mGson = new Gson();

    public static KnowledgeSquareFragment newInstance() {
        Bundle args = new Bundle();
        KnowledgeSquareFragment fragment = new KnowledgeSquareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_knowledge_square;
    }

    @Override
    protected void initView(View rootView) {
        // Fills the lists from the cache before building the adapter, so cached tabs appear before
        // the network reply arrives.
        mTitleTv.setText("知识广场");
        initChannelData(null);
        initChannelFragments(null);
        mChannelPagerAdapter = new ChannelPagerAdapter(mChannelFragments, mSelectedChannels, getChildFragmentManager());
        mVpContent.setAdapter(mChannelPagerAdapter);
        // A limit equal to the channel count keeps every page alive instead of recreating pages
        // while swiping.
        mVpContent.setOffscreenPageLimit(mSelectedChannels.size());

        mTabChannel.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count is read from mSelectedChannels on each refresh, so navigator
                // notifyDataSetChanged calls pick up edits made to that list.
                return null == mSelectedChannels ? 0 : mSelectedChannels.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                Channel channel = mSelectedChannels.get(index);
                simplePagerTitleView.setText(channel.getName());
                simplePagerTitleView.setNormalColor(Color.parseColor("#757575"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#3D9FF9"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Captures this tab's index, so tapping the tab pages the pager to the
                        // same position.
                        mVpContent.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 4));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 10));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 0));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(Color.parseColor("#3D9FF9"));
                return linePagerIndicator;
            }
        });
        mTabChannel.setNavigator(commonNavigator);
        // Links tab indicator and pager so swiping moves the indicator and tab selection moves the
        // pager.
        ViewPagerHelper.bind(mTabChannel, mVpContent);
        mVpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Runs after the adapter and navigator exist, so the reply can refresh them through
        // notifyDataSetChanged.
        mPresenter.getSquareTag();
    }

    /**
     * Reached through the view binding class for the back button and the tag manager button.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.tag_manager_btn:
                // The dialog receives the two live lists and edits them in place through
                // onItemMove, onMoveToMyChannel and onMoveToOtherChannel.
                ChannelDialogFragment channelDiaFragment = ChannelDialogFragment.newInstance(mSelectedChannels, mUnSelectedChannels);
                channelDiaFragment.setOnChannelListener(this);
                channelDiaFragment.show(getChildFragmentManager(), "CHANNEL");
                channelDiaFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Pages are rebuilt only here, because the move callbacks that add or
                        // remove channels change just the channel lists.
                        initChannelFragments(null);
                        if (mSelectedChannels != null) {
                            List<Long> tagIds = new ArrayList<>();
                            for (Channel c : mSelectedChannels) {
                                tagIds.add(c.getId());
                            }
                            // Sends every selected id, including the 推荐 channel with id 3 when it
                            // is present.
                            mPresenter.subscribeTag(tagIds);
                        }
                        SPUtils.getInstance().put("selectedChannelJson", mGson.toJson(mSelectedChannels));
                        SPUtils.getInstance().put("unselectChannelJson", mGson.toJson(mUnSelectedChannels));
                    }
                });
                break;
        }
    }

    @Override
    public void showLoading(int id) {
        getProgressDialog(id).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().hide();
    }

    @Override
    public void setSquareTagCallBack(SquareTagModel squareTagModel) {
        initChannelData(squareTagModel);
        initChannelFragments(squareTagModel);
    }

    @Override
    public void subscribeSuccess() {
    }

    /**
     * 有接口数据时使用接口数据并缓存到本地，否则尝试从本地缓存读取
     */
    private void initChannelData(SquareTagModel squareTagModel) {
        // Read before the branch so the cache fallback can use them; with no response and an empty
        // cached selection, both lists are left as they were.
        String selectedJson = SPUtils.getInstance().getString("selectedChannelJson", "");
        String unselectJson = SPUtils.getInstance().getString("unselectChannelJson", "");
        if (squareTagModel != null && squareTagModel.getSubscribedList() != null && squareTagModel.getUnsubscribeList() != null) {
            mSelectedChannels.clear();
            // Puts the 推荐 channel, id 3, first, ahead of the subscribed channels from the
            // response.
            Channel channel = new Channel(3);
            channel.setName("推荐");
            mSelectedChannels.add(channel);
            mSelectedChannels.addAll(squareTagModel.getSubscribedList());
            mUnSelectedChannels.clear();
            mUnSelectedChannels.addAll(squareTagModel.getUnsubscribeList());
            String subJson = mGson.toJson(mSelectedChannels);
            String unsubJson = mGson.toJson(mUnSelectedChannels);
            // Caches the lists, including the prepended 推荐 channel, so the fallback branch can
            // rebuild them without a response.
            SPUtils.getInstance().put("selectedChannelJson", subJson);
            SPUtils.getInstance().put("unselectChannelJson", unsubJson);
        } else if (!TextUtils.isEmpty(selectedJson)) {
            mSelectedChannels.clear();
            mUnSelectedChannels.clear();
            List<Channel> sel = mGson.fromJson(selectedJson, new TypeToken<List<Channel>>() {
            }.getType());
            // Gson returns null for an empty string, which happens when only the selected list was
            // cached; the null check below covers it.
            List<Channel> unsel = mGson.fromJson(unselectJson, new TypeToken<List<Channel>>() {
            }.getType());
            boolean hasRecommend = false;
            // A cached selection already holds the id 3 channel when it was saved by either save
            // path, so a second one is added only if it is missing.
            for (Channel c : sel) {
                if (c.getId() == 3) {
                    hasRecommend = true;
                    break;
                }
            }
            // When missing, the id 3 channel goes first; when present, it keeps its cached
            // position, which the user may have changed by dragging.
            if (!hasRecommend) {
                Channel recommend = new Channel(3);
                recommend.setName("推荐");
                mSelectedChannels.add(recommend);
            }
            mSelectedChannels.addAll(sel);
            if (unsel != null) {
                mUnSelectedChannels.addAll(unsel);
            }
        }
        mVpContent.setOffscreenPageLimit(mSelectedChannels.size());
        if (null != mChannelPagerAdapter)
            mChannelPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Creates a fresh list page for each selected channel in order, so page i always matches tab
     * i.
     */
    private void initChannelFragments(SquareTagModel squareTagModel) {
        mChannelFragments.clear();
        //已选中的需要为第一个推荐\热点标签（推荐）其余为自定义频道
        for (int i = 0; i < mSelectedChannels.size(); i++) {
            Channel c = mSelectedChannels.get(i);
            KnowledgeListFragment knowledgeFragment = new KnowledgeListFragment();
            Bundle bundle = new Bundle();
            // The channel id is passed as text when positive and as an empty string otherwise: id
            // 12 gives "12", id 0 gives "".
            bundle.putString("KEY_ARTICLE_ID", c.getId() > 0 ? c.getId() + "" : "");
            knowledgeFragment.setArguments(bundle);
            // the presenter attaches itself to the fragment
            new KnowledgeListPresenter(knowledgeFragment);
            mChannelFragments.add(knowledgeFragment);
        }
        if (null != mChannelPagerAdapter) {
            mChannelPagerAdapter.notifyDataSetChanged();
        }
        if (mTabChannel != null && mTabChannel.getNavigator() != null) {
            // Also refreshes the tab row, whose count is read from mSelectedChannels.
            mTabChannel.getNavigator().notifyDataSetChanged();
        }
        mVpContent.setOffscreenPageLimit(mSelectedChannels.size());
    }

    public String getCurrentChannelCode() {
        int currentItem = mVpContent.getCurrentItem();
        // Looks up the channel at the pager's current position, so it depends on the two lists
        // staying aligned.
        return mSelectedChannels.get(currentItem).getId() + "";
    }

    @Override
    public void onItemMove(int starPos, int endPos) {
        listMove(mSelectedChannels, starPos, endPos);
        listMove(mChannelFragments, starPos, endPos);
    }

    @Override
    public void onMoveToMyChannel(int starPos, int endPos) {
        // Moves the channel from the unselected list into the selected list; its page is created
        // when the dialog is dismissed.
        Channel channel = mUnSelectedChannels.remove(starPos);
        mSelectedChannels.add(endPos, channel);
    }

    @Override
    public void onMoveToOtherChannel(int starPos, int endPos) {
        // Moves the channel from the selected list back to the unselected list.
        mUnSelectedChannels.add(endPos, mSelectedChannels.remove(starPos));
    }

    /**
     * Removes the element and inserts it at endPos in the shortened list: moving index 0 to 2 in
     * [A,B,C] gives [B,C] and then [B,C,A].
     */
    private void listMove(List list, int starPos, int endPos) {
        Object o = list.get(starPos);
        list.remove(starPos);
        list.add(endPos, o);
    }
}
