/*
 * Shows one tab of topics as a sectioned list built from the groups in its arguments. Each group
 * adds a header row with its name, followed by one row per item. Tapping a row posts it on the
 * "SELECT_TOPIC" bus event and calls finishActivity. Pull-to-refresh and load-more are off,
 * because the list is built once from the arguments.
 */
package com.renletix.healthcheckup.module.topic;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.topic.adapter.TopicAdapter;
import com.renletix.healthcheckup.module.topic.bean.TopicGroup;
import com.renletix.healthcheckup.module.topic.bean.TopicGroupItem;
import com.renletix.healthcheckup.module.topic.bean.TopicSectionData;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.DensityUtil;
import com.renletix.healthcheckup.util.RxBusUtil;
import com.renletix.healthcheckup.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

public class TopicListFragment extends ClmFragment<TopicListContract.Presenter> implements
        TopicListContract.View {

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_topic_list;
    }

    @Override
    public void showLoading(int resId) {

    }

    @Override
    public void hideLoading() {
        // Ends both the refresh and load-more animations. The null check covers calls made before
        // binding or after unbinding.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    public static final String KEY_LIST = "KEY_LIST";
    public static final String KEY_RECOMMEND = "KEY_RECOMMEND";

    /**
     * list is stored as a Serializable. recommend marks the tab whose list starts with a default
     * entry.
     */
    public static TopicListFragment newInstance(ArrayList<TopicGroup> list, boolean recommend) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_LIST, list);
        args.putBoolean(KEY_RECOMMEND, recommend);
        TopicListFragment fragment = new TopicListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // newInstance always sets the arguments; the list is read back with an unchecked cast.
        recommend = getArguments().getBoolean(KEY_RECOMMEND);
        List<TopicGroup> list = (List<TopicGroup>) getArguments().getSerializable(KEY_LIST);
        // An empty or missing list leaves mList empty, so the recommend default is not added
        // either.
        if (list != null && !list.isEmpty()) {
            if (recommend) {// 推荐话题加一个默认
                // The default is one header and one item with id 0 and an empty label id, placed
                // before every group. With two groups of 2 and 1 items the list holds 7 rows, or 5
                // without recommend.
                TopicSectionData data = new TopicSectionData(true, "默认");
                mList.add(data);
                TopicGroupItem item1 = new TopicGroupItem();
                item1.setId(0);
                item1.setTopicLabelId("");
                item1.setTopicName("不选择话题");
                TopicSectionData data1 = new TopicSectionData(item1);
                mList.add(data1);

            }
            for (TopicGroup topicGroup : list) {

                TopicSectionData data = new TopicSectionData(true, topicGroup.getName());
                mList.add(data);

                for (TopicGroupItem item : topicGroup.getItems()) {

                    TopicSectionData data1 = new TopicSectionData(item);
                    mList.add(data1);
                }
            }
        }
        mAdapter = new TopicAdapter(mList);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, DensityUtil.dip2px(getContext(), 1), 0xffefefef));
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A row is posted only when it and its t are non-null. finishActivity runs on
                // every tap, including taps on header rows.
                if (position < mList.size()) {
                    if (mList.get(position) != null && mList.get(position).t != null) {
                        RxBusUtil.getInstance().post("SELECT_TOPIC", mList.get(position).t);
                    }
                }

                finishActivity();
            }
        });

        // Both are off because the rows come only from the arguments, so there is nothing to
        // refresh or page in.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(false);
    }

    BaseQuickAdapter mAdapter;
    List<TopicSectionData> mList = new ArrayList<>();
    RecyclerView mRecyclerView;

    SmartRefreshLayout mSmartRefreshLayout;

    boolean recommend = false;

}
