/*
 * Shows recommended tutors as a paged list with pull-to-refresh and load-more. initView sets up
 * the adapter and refresh layout, then asks the presenter for the first page with a loading
 * dialog. refresh resets to page 1 and marks the next result to replace the list, while loadMore
 * requests the current page. The presenter answers through setFocusListCallBack, which advances
 * the page and appends items, then through hideLoading, which ends both the refresh and load-more
 * animations. mList is shared by the adapter and the click handler, so adapter positions map
 * straight to list items.
 */
package com.renletix.healthcheckup.module.tutor.recommend;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.TutorAdapter;
import com.renletix.healthcheckup.bean.TutorInfoBean;
import com.renletix.healthcheckup.bean.TutorRecommendModel;
import com.renletix.healthcheckup.module.tutor.detail.TutorDetailActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

public class TutorRecommendFragment extends ClmFragment<TutorRecommendContract.Presenter> implements TutorRecommendContract.View {

    /**
     * Filled in by TutorRecommendFragment_ViewBinding and set back to null on unbind.
     */
    TextView mTitleTv;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mPullRefreshLayout;

    private List<TutorInfoBean> mList = new ArrayList<>();

    /**
     * Next page to request, starting at 1. It grows by one on every non-null result and is reset
     * to 1 by refresh.
     */
    private int page = 1;
    private int pageSize = 10;
    BaseQuickAdapter mAdapter;
    /**
     * Set by refresh so that the next non-null result clears mList before adding, which makes that
     * page a replacement rather than an append.
     */
    private boolean isRefresh;

    public static TutorRecommendFragment newInstance() {
        Bundle args = new Bundle();

        TutorRecommendFragment fragment = new TutorRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_tutor_recommend;
    }


    public void onViewClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_title_left) {
            finishActivity();
        }
    }

    @Override
    protected void initView(View view) {
        mTitleTv.setText(R.string.tutor_top_recommend_title);
        mAdapter = new TutorAdapter(mList);
        mAdapter.setHasStableIds(true);

        mPullRefreshLayout.setEnableRefresh(true);
        mPullRefreshLayout.setEnableLoadMore(true);
        mPullRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mPullRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mPullRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        mPullRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), 0, DensityUtil.dp2px(1), 0xFFefefef));

        View emtptyView = View.inflate(getContext(), R.layout.clm_layout_load_empty, null);
        mAdapter.setEmptyView(emtptyView);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

        // The first request uses page 1 and shows the loading dialog. Later requests from refresh
        // and loadMore pass false and rely on the refresh layout's header and footer instead.
        mPresenter.getFocusList(page, pageSize, true);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mList directly, which matches because the adapter was built
                // on this same list.
                TutorInfoBean tutorInfoBean = mList.get(position);
                //导师主页
                TutorDetailActivity.start(getContext(), tutorInfoBean.getTutorId(), tutorInfoBean.isMaster());
            }
        });
    }

    @Override
    public void showLoading(int strId) {
        getProgressDialog(strId).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
        mPullRefreshLayout.finishLoadMore();
        mPullRefreshLayout.finishRefresh();
    }

    @Override
    public void setFocusListCallBack(TutorRecommendModel bean) {
        if (bean == null) {
            return;
        }
        // Example: after the first page arrives the counter goes from 1 to 2, so the next loadMore
        // asks for page 2. An empty page still advances it.
        page = page + 1;
        if (isRefresh) {
            mList.clear();
            isRefresh = false;
        }

        if(mList == null || mAdapter == null){
            mPullRefreshLayout.setEnableLoadMore(false);
            return;
        }

        // A missing or empty item list is taken as the end of the data and turns load-more off
        // until refresh turns it back on. The notify still runs so that a cleared list redraws as
        // empty.
        if (bean.getInfo() == null || bean.getInfo().isEmpty()) {
            mPullRefreshLayout.setEnableLoadMore(false);
            mAdapter.notifyDataSetChanged();
        } else {
            mList.addAll(bean.getInfo());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFail(String msg) {
        ToastUtils.showLong(msg);
    }

    public void refresh() {
        // Load-more is re-enabled here because an earlier empty page may have switched it off.
        isRefresh = true;
        page = 1;
        //重置
        mPullRefreshLayout.setEnableLoadMore(true);
        if (mPresenter != null) {
            mPresenter.getFocusList(page, pageSize, false);
        }
    }

    public void loadMore() {
        mPresenter.getFocusList(page, pageSize, false);
    }
}
