/*
 * Shows one topic's title and a paged, pull-to-refresh list of its feed posts, backed by mList,
 * which the adapter reads directly. initView requests the topic and the first page; the presenter
 * answers through the View callbacks, which change mList and call notifyDataSetChanged. A refresh
 * sets isRefresh so that the next page replaces the list, while load-more passes the last item's
 * id to fetch older posts. Likes, deletes and reports go through the presenter with the row
 * position, which the callbacks bound-check before use.
 */
package com.renletix.healthcheckup.module.dynamic.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.callback.IDialogClickListener;
import com.renletix.healthcheckup.module.dynamic.adapter.DynamicListAdapter;
import com.renletix.healthcheckup.module.dynamic.bean.TopicDetailModel;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemDynamicListBean;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemDynamicListModel;
import com.renletix.healthcheckup.module.knowledge.detail.ReportDialogFragment;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.DensityUtil;
import com.renletix.healthcheckup.util.DialogUtil;
import com.renletix.healthcheckup.view.MenuBottomDialog;
import com.renletix.healthcheckup.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题详情：标题为话题名，下面是使用该话题的动态（下拉刷新，上拉按最后一条的 id 加载更早的）。
 */
public class TopicDetailFragment extends ClmFragment<TopicDetailContract.Presenter> implements TopicDetailContract.View {
    private static final String KEY_TOPIC_ID = "KEY_TOPIC_ID";
    /**
     * Posts per request; a long because loadNewsFeed takes the page size as a long.
     */
    private static final long PAGE_SIZE = 10;

    private TextView mTitleTv;
    private SmartRefreshLayout mPullRefreshLayout;
    private BaseQuickAdapter mAdapter;
    /**
     * Final and shared with the adapter, so it is changed in place and then notified, never
     * replaced.
     */
    private final List<HomeItemDynamicListBean> mList = new ArrayList<>();
    private long topicId;
    /**
     * Set by refresh() and cleared by the next feed answer, which then empties mList before
     * appending; a null answer also clears it.
     */
    private boolean isRefresh;

    public static TopicDetailFragment newInstance(long topicId) {
        Bundle args = new Bundle();
        args.putLong(KEY_TOPIC_ID, topicId);
        TopicDetailFragment fragment = new TopicDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_topic_detail;
    }

    @Override
    protected void initView(View view) {
        // The id comes only from the arguments that newInstance sets, so the fragment must be
        // created through it.
        topicId = getArguments().getLong(KEY_TOPIC_ID);
        mTitleTv = view.findViewById(R.id.tv_title);
        view.findViewById(R.id.iv_title_left).setOnClickListener(v -> finishActivity());
        mPullRefreshLayout = view.findViewById(R.id.pull_refresh_layout);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);

        mAdapter = new DynamicListAdapter(mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, DensityUtil.dip2px(getContext(), 1), 0xffefefef));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.clm_layout_load_empty, null));
        mAdapter.setOnItemClickListener((adapter, v, position) -> DynamicDetailActivity.start(getContext(), mList.get(position).getId()));
        mAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            HomeItemDynamicListBean bean = mList.get(position);
            switch (v.getId()) {
                case R.id.like_tv:
                    // Sent with the new state; the item changes at once, as in the other feeds.
                    mPresenter.doPraise(bean.getId(), "NEWS_FEED", !bean.isPraise(), position);
                    // Must follow the call above, which reads the old value: an unliked item sends
                    // praise=true and then shows as liked.
                    bean.togglePraise();
                    break;
                case R.id.more_btn:
                    new MenuBottomDialog(getActivity(), menu -> onMenuClick(menu, bean, position), bean.isCanDelete()).show();
                    break;
            }
        });

        mPullRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mPullRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mPullRefreshLayout.setEnableRefresh(true);
        mPullRefreshLayout.setEnableLoadMore(true);
        mPullRefreshLayout.setOnRefreshListener(layout -> refresh());
        // Older posts start after the last shown item's id: a list ending with id 41 sends lastId
        // 41, and an empty list sends 0.
        mPullRefreshLayout.setOnLoadMoreListener(layout ->
                mPresenter.loadNewsFeed(topicId, mList.isEmpty() ? 0 : mList.get(mList.size() - 1).getId(), PAGE_SIZE, false));

        // The title and the first page are requested separately and may arrive in either order.
        mPresenter.loadTopicDetail(topicId);
        refresh();
    }

    private void onMenuClick(View menu, HomeItemDynamicListBean bean, int position) {
        switch (menu.getId()) {
            // The same button deletes the post after a confirmation when bean.isCanDelete() is
            // true, and otherwise opens the report dialog.
            case R.id.btn_del:
                if (bean.isCanDelete()) {
                    DialogUtil.showDialog(getContext(), "你确定要删除该动态吗?", new IDialogClickListener() {
                        @Override
                        public void ok() {
                            mPresenter.delNewsFeed(bean.getId(), position);
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                } else {
                    ReportDialogFragment dialog = new ReportDialogFragment(getContext());
                    // The post id is sent as a string, which doComplaint takes.
                    dialog.setOnSelectedListener(content -> mPresenter.doComplaint(content, bean.getId() + ""));
                    dialog.show();
                }
                break;
            case R.id.btn_comment:
                DynamicDetailActivity.start(getContext(), bean.getId());
                break;
        }
    }

    private void refresh() {
        isRefresh = true;
        // Re-enabled here because an empty page turns load-more off; lastId 0 does not matter,
        // since refresh requests leave it out.
        mPullRefreshLayout.setEnableLoadMore(true);
        mPresenter.loadNewsFeed(topicId, 0, PAGE_SIZE, true);
    }

    @Override
    public void setTopicDetailCallBack(TopicDetailModel topicDetailModel) {
        if (topicDetailModel != null && topicDetailModel.getTopic() != null) {
            mTitleTv.setText("#" + topicDetailModel.getTopic().getName() + "#");
        }
    }

    @Override
    public void setNewsFeedCallBack(HomeItemDynamicListModel model) {
        // Both are finished because the answer does not say whether a refresh or a load-more asked
        // for it.
        mPullRefreshLayout.finishRefresh();
        mPullRefreshLayout.finishLoadMore();
        if (model == null) {
            isRefresh = false;
            return;
        }
        if (isRefresh) {
            isRefresh = false;
            // Cleared only once the answer is in, so the old posts stay visible during the
            // refresh.
            mList.clear();
        }
        if (model.getNewsFeedList() == null || model.getNewsFeedList().isEmpty()) {
            // An empty page means there are no older posts, so load-more stays off until the next
            // refresh. After a refresh, an empty page leaves mList empty and the empty view shows.
            mPullRefreshLayout.setEnableLoadMore(false);
        } else {
            mList.addAll(model.getNewsFeedList());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void praiseSuccess(int position) {
        // The list may have been refreshed or shortened while the request ran, so an out-of-range
        // position is skipped.
        if (position < mList.size()) {
            // The item was already toggled on tap, so its current state is the one just confirmed.
            ToastUtils.showShort(mList.get(position).isPraise() ? "点赞成功" : "取消成功");
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void praiseFailed(int position) {
        // The item was changed before the request; put it back.
        if (position < mList.size()) {
            mList.get(position).togglePraise();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void replySuccess() {
        ToastUtils.showShort("回复成功");
    }

    @Override
    public void replyFailed() {
    }

    @Override
    public void complaintSuccess() {
        ToastUtils.showShort("举报成功");
    }

    @Override
    public void delSuccess(int position) {
        ToastUtils.showShort("删除成功");
        // Removes by position; the bound check skips a list that was shortened in the meantime.
        if (position < mList.size()) {
            mList.remove(position);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading(int resourceId) {
        getProgressDialog(resourceId).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
        // Null before initView has run. A failed feed load in the presenter also lands here, which
        // is how the pull animations stop on failure.
        if (mPullRefreshLayout != null) {
            mPullRefreshLayout.finishRefresh();
            mPullRefreshLayout.finishLoadMore();
        }
    }
}
