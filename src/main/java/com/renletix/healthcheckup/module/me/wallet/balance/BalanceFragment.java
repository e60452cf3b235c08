/*
 * Balance page listing wallet records in a pull-to-refresh RecyclerView with paging. initView sets
 * up the list and asks for page 1 with a dialog. Pull-down calls refresh, which resets to page 1
 * and marks the next result to replace the list; pull-up calls loadMore with the current page.
 * Each result arrives in setCallback, which advances the page, shows the total and appends
 * records. It turns load-more off once no records come back or the list reaches the reported
 * total.
 */
package com.renletix.healthcheckup.module.me.wallet.balance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
import com.renletix.healthcheckup.module.me.wallet.detail.BillDetailActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class BalanceFragment extends ClmFragment<BalanceContract.Presenter> implements BalanceContract.View {
    TextView balance_value_tv;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mPullRefreshLayout;

    /**
     * The next page to request; it starts at 1 and grows by one with each non-null result.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * The same list instance backs the adapter, so the click handler can index it by adapter
     * position.
     */
    private List<BalanceBean> mList = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    /**
     * Set by refresh and cleared by the next non-null result, which empties the list before
     * appending.
     */
    private boolean isRefresh;

    public static BalanceFragment newInstance() {
        Bundle args = new Bundle();

        BalanceFragment fragment = new BalanceFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void initView(View view) {
        mAdapter = new BalanceAdapter(mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setHasFixedSize(true);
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
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BalanceBean bean = mList.get(position);
                BillDetailActivity.start(getContext(), bean);
            }
        });
        // The first load is the only one that shows a progress dialog; later refreshes rely on the
        // refresh layout's own indicators.
        mPresenter.loadBalance(page, pageSize, true);
    }


    @Override
    public void showLoading(int res) {
        getProgressDialog(res).show();
    }

    @Override
    public void hideLoading() {
        // Closes the dialog and ends both refresh and load-more animations, whichever of them was
        // running.
        getProgressDialog().dismiss();
        mPullRefreshLayout.finishRefresh();
        mPullRefreshLayout.finishLoadMore();
    }

    @Override
    public void setCallback(BalanceModel model) {
        if (model == null)
            return;
        // The page grows even when the records turn out to be empty below.
        page++;
        if (isRefresh) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
            isRefresh = false;
        }
        // The total is shown here only when it is positive; an empty page with a zero total leaves
        // the previous text in place.
        if (model.getTotalMoney() > 0) {
            balance_value_tv.setText("￥" + FormatUtil.formatNum2Point(model.getTotalMoney()));
        }
        if (mList == null || mAdapter == null) {
            mPullRefreshLayout.setEnableLoadMore(false);
            return;
        }
        // An empty or null record list means there is nothing more to load, so load-more is turned
        // off.
        if (model.getWalletRecords() == null || model.getWalletRecords().isEmpty()) {
            mPullRefreshLayout.setEnableLoadMore(false);
            return;
        }
        balance_value_tv.setText("￥" + FormatUtil.formatNum2Point(model.getTotalMoney()));
        mList.addAll(model.getWalletRecords());
        mAdapter.notifyDataSetChanged();
        // With 23 total records and a page size of 10, the list holds 10, 20 and then 23 items,
        // and load-more is turned off after the third page.
        if (mList.size() >= model.getTotalRecord()) {
            mPullRefreshLayout.setEnableLoadMore(false);
        }
    }


    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.detail_btn:
                SettlementDetailsActivity.start(getContext());
                break;
        }
    }

    public void refresh() {
        isRefresh = true;
        page = 1;
        // Load-more is turned back on because an earlier response may have turned it off.
        mPullRefreshLayout.setEnableLoadMore(true);
        if (mPresenter != null) {
            mPresenter.loadBalance(page, pageSize, false);
        }
    }

    public void loadMore() {
        mPresenter.loadBalance(page, pageSize, false);
    }


    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_balance;
    }
}
