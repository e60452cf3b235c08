/*
 * Shows the wallet balance and a paged list of wallet records, with pull-to-refresh and load-more.
 * initView sets up the list and refresh layout, then requests page 1 with a dialog; the presenter
 * later calls hideLoading and setCallback. The gesture handlers and setCallback share page,
 * isRefresh and mList: a gesture sets them before the request, and setCallback consumes them when
 * the page arrives. Tapping a record opens its bill detail.
 */
package com.renletix.healthcheckup.tutor.me.wallet.balance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.BalanceAdapter;
import com.renletix.healthcheckup.bean.BalanceBean;
import com.renletix.healthcheckup.bean.BalanceModel;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.tutor.me.wallet.detail.TBillDetailActivity;
import com.renletix.healthcheckup.util.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class TBalanceFragment extends ClmFragment<TBalanceContract.Presenter> implements TBalanceContract.View {

    public static TBalanceFragment newInstance() {
        Bundle args = new Bundle();
        TBalanceFragment fragment = new TBalanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_balance;
    }

    @BindView(R.id.balance_value_tv)
    TextView balance_value_tv;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout mPullRefreshLayout;

    /**
     * Passed to the adapter at creation. setCallback fills this list, and the item click reads
     * from it by position.
     */
    private List<BalanceBean> mList = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    /**
     * Set by refresh so that the next page to arrive replaces the list instead of being appended
     * to it.
     */
    private boolean isRefresh;
    /**
     * Next page to request, counted from 1. Each non-null result advances it, and refresh resets
     * it to 1.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    protected void initView(View rootView) {
        mAdapter = new BalanceAdapter(mList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setHasFixedSize(true);

        //初始化刷新控件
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

        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.clm_layout_load_empty, null));
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);

        // Position is used as an index into mList, which assumes the adapter shows mList's entries
        // in the same order.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            BalanceBean model = mList.get(position);
            TBillDetailActivity.start(getContext(), model.getId(), model.getTransactionalType());
        });

        //默认加载数据
        mPresenter.loadBalance(page, pageSize, true);
    }

    @Override
    public void showLoading(int resId) {
        getProgressDialog(resId).show();
    }

    /**
     * Ends every indicator at once, whichever of the dialog, the refresh or the load-more started
     * the request.
     */
    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
        mPullRefreshLayout.finishRefresh();
        mPullRefreshLayout.finishLoadMore();
    }

    @Override
    public void setCallback(BalanceModel result) {

        if (result == null) {
            return;
        }

        // The counter advances before the records are checked, so an empty page also moves it on.
        // A failed request never reaches here, so a retry asks for the same page.
        page++;

        if (isRefresh) {
            mList.clear();
            isRefresh = false;
        }

        // A total of zero or less leaves the previous balance text in place.
        if (result.getTotalMoney() > 0)
            balance_value_tv.setText("￥" + FormatUtil.formatNum2Point(result.getTotalMoney()));

        if (mList != null && mAdapter != null) {
            if (result.getWalletRecords() != null && !result.getWalletRecords().isEmpty()) {
                balance_value_tv.setText("￥" + FormatUtil.formatNum2Point(result.getTotalMoney()));
                mList.addAll(result.getWalletRecords());
                mAdapter.notifyDataSetChanged();

                // Example with pageSize 10 and 25 records in total: after pages 1 and 2 the list
                // holds 20, which is still below 25. Page 3 brings 5 more, 25 reaches the total,
                // and load-more is switched off.
                if (mList.size() >= result.getTotalRecord())
                    mPullRefreshLayout.setEnableLoadMore(false);
            } else {
                // An empty page means there are no more records, so load-more stops. Notifying
                // still redraws a list that refresh has just cleared.
                mAdapter.notifyDataSetChanged();
                mPullRefreshLayout.setEnableLoadMore(false);
            }
        } else {
            mPullRefreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * 下拉刷新
     */
    public void refresh() {
        isRefresh = true;
        page = 1;
        // Re-enabled because an earlier final page may have switched load-more off.
        mPullRefreshLayout.setEnableLoadMore(true);
        if (mPresenter != null) {
            mPresenter.loadBalance(page, pageSize, false);
        }
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        // Requests the counter's current value, which setCallback has already advanced past the
        // last page received.
        mPresenter.loadBalance(page, pageSize, false);
    }
}
