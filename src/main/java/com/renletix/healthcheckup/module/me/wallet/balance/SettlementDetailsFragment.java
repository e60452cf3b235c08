/*
 * Shows a paged list of wallet records whose pay status is WAIT_INCOME, with pull-to-refresh and
 * load-more. initView sets up the list and the refresh layout, then asks the presenter for page 1
 * with a loading dialog. The presenter answers with hideLoading and then setCallback, which adds
 * the records and moves page forward. refresh and loadMore share the page counter and the
 * isRefresh flag: refresh resets to page 1 and marks the next response to replace the list, while
 * loadMore asks for whatever page the last response left.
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
import com.renletix.healthcheckup.adapter.SettlementDetailsAdapter;
import com.renletix.healthcheckup.bean.BalanceBean;
import com.renletix.healthcheckup.bean.BalanceModel;
import com.renletix.healthcheckup.mvp.ClmFragment;

import java.util.ArrayList;
import java.util.List;

public class SettlementDetailsFragment extends ClmFragment<SettlementDetailsContract.Presenter>
        implements SettlementDetailsContract.View {

    TextView mTitleTv;

    RecyclerView mRecyclerView;

    SmartRefreshLayout mPullRefreshLayout;

    private BaseQuickAdapter mAdapter;
    /**
     * This is the list the adapter is built on, so it is cleared and appended in place rather than
     * replaced.
     */
    private List<BalanceBean> mList = new ArrayList<>();
    /**
     * Set by refresh and used up by the next setCallback, which clears the old rows before adding
     * the fresh page.
     */
    private boolean isRefresh;

    private int page = 1;
    private int pageSize = 10;

    public static SettlementDetailsFragment newInstance() {
        Bundle args = new Bundle();
        SettlementDetailsFragment fragment = new SettlementDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_settlement_details;
    }

    @Override
    protected void initView(View v) {
        mTitleTv.setText("待结算");
        mAdapter = new SettlementDetailsAdapter(mList);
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

        // Only this first load shows the progress dialog; refresh and loadMore rely on the refresh
        // layout's header and footer.
        mPresenter.loadBalance(page, pageSize, "WAIT_INCOME", true);
    }

    @Override
    public void showLoading(int res) {
        getProgressDialog(res).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
        // Ends both the pull-down and the pull-up animation, whichever one started the request.
        mPullRefreshLayout.finishRefresh();
        mPullRefreshLayout.finishLoadMore();
    }

    @Override
    public void setCallback(BalanceModel data) {
        if (data == null) {
            return;
        }

        // page advances for any non-null response, even one with no records; after page 1 loads,
        // the next loadMore asks for page 2.
        page++;
        if (isRefresh) {
            mList.clear();
            isRefresh = false;
        }

        if (mList == null || mAdapter == null) {
            mPullRefreshLayout.setEnableLoadMore(false);
            return;
        }

        // An empty page turns load-more off, and the notify still runs so a list just cleared by
        // refresh shows the empty view.
        if (data.getWalletRecords() == null || data.getWalletRecords().isEmpty()) {
            mPullRefreshLayout.setEnableLoadMore(false);
            mAdapter.notifyDataSetChanged();
            return;
        }

        mList.addAll(data.getWalletRecords());
        mAdapter.notifyDataSetChanged();

        // With totalRecord 23 and pageSize 10, the third page brings the list to 23 and load-more
        // switches off.
        if (mList.size() >= data.getTotalRecord()) {
            mPullRefreshLayout.setEnableLoadMore(false);
        }
    }

    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_title_left) {
            finishActivity();
        }
    }

    public void refresh() {
        isRefresh = true;
        page = 1;
        // An earlier page may have turned load-more off, so refresh turns it back on.
        mPullRefreshLayout.setEnableLoadMore(true);
        if (mPresenter != null) {
            mPresenter.loadBalance(page, pageSize, "WAIT_INCOME", false);
        }
    }

    public void loadMore() {
        mPresenter.loadBalance(page, pageSize, "WAIT_INCOME", false);
    }
}
