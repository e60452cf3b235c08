/*
 * Shows the wallet's withdrawable balance above a paged list of withdrawal records, with
 * pull-to-refresh and load-more. Tapping a row opens its account detail, and the cash button opens
 * the withdraw screen. initView requests page 1 with a loading dialog. Each response goes through
 * setCallback, which updates the balance header and the list and moves page forward. refresh and
 * reLoad reset paging and mark the next response to replace the list; reLoad is what the presenter
 * calls when a refresh event arrives.
 */
package com.renletix.healthcheckup.module.me.wallet.cash;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.CashAdapter;
import com.renletix.healthcheckup.bean.WithDrawBean;
import com.renletix.healthcheckup.bean.WithDrawModel;
import com.renletix.healthcheckup.module.me.wallet.detail.AccountDetailActivity;
import com.renletix.healthcheckup.module.me.wallet.withdraw.WithDrawActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class CashFragment extends ClmFragment<CashContract.Presenter> implements CashContract.View {

    TextView balance_value_tv;

    RecyclerView mRecyclerView;

    SmartRefreshLayout mPullRefreshLayout;

    Button cash_btn;

    private BaseQuickAdapter mAdapter;
    private List<WithDrawBean> mList = new ArrayList<>();
    private boolean isRefresh;
    private int page = 1;
    private int pageSize = 10;
    /**
     * Taken from the latest response with a non-negative total and passed on to the withdraw screen.
     */
    String account;
    /**
     * Updated together with account in setCallback, and shown with the currency sign in
     * balance_value_tv.
     */
    double mTotalMoney = 0;

    public static CashFragment newInstance() {
        Bundle args = new Bundle();
        CashFragment fragment = new CashFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_cash;
    }

    @Override
    protected void initView(View v) {

        mAdapter = new CashAdapter(mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        mRecyclerView.setHasFixedSize(true);

        mPullRefreshLayout.setEnableRefresh(true);
        mPullRefreshLayout.setEnableLoadMore(true);
        mPullRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mPullRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));

        mPullRefreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        mPullRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());


        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.clm_layout_load_empty, null));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList directly, the same list the adapter was built on, so rows
                // and records line up.
                WithDrawBean bean = mList.get(position);
                AccountDetailActivity.start(getContext(),bean.getId());
            }
        });

        // Only this first request shows the progress dialog.
        mPresenter.loadWithDraw(page, pageSize, true);
    }

    @Override
    public void showLoading(int res) {
        getProgressDialog(res).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
        mPullRefreshLayout.finishRefresh();
        mPullRefreshLayout.finishLoadMore();
    }

    public void onViewClick(View view) {
        if (view.getId() == R.id.cash_btn) {
            // Until a total arrives, this passes 0 and a null account.
            WithDrawActivity.start(getContext(),mTotalMoney,account);
        }
    }

    @Override
    public void setCallback(WithDrawModel data) {
        if (data == null) {
            return;
        }

        // Incremented for any non-null response, including one with no records.
        page++;
        if (isRefresh) {
            mList.clear();
            // The notify is needed here because the empty-records branch below returns without
            // one, so a refresh that comes back empty still clears the screen.
            mAdapter.notifyDataSetChanged();
            isRefresh = false;
        }

        // A negative total keeps the previous balance, account and header text.
        if (data.getTotalMoney() >=0) {
            mTotalMoney =data.getTotalMoney();
            account = data.getAccount();
            balance_value_tv.setText("￥" + FormatUtil.formatNum2Point(data.getTotalMoney()));
        }

        if (mList == null || mAdapter == null) {
            mPullRefreshLayout.setEnableLoadMore(false);
            return;
        }

        if (data.getWalletRecords() == null || data.getWalletRecords().isEmpty()) {
            mPullRefreshLayout.setEnableLoadMore(false);
            return;
        }

        mList.addAll(data.getWalletRecords());
        mAdapter.notifyDataSetChanged();

        // With totalRecord 15, page 1 brings 10 rows and page 2 brings 5; at 15 rows load-more
        // switches off.
        if (mList.size() >= data.getTotalRecord()) {
            mPullRefreshLayout.setEnableLoadMore(false);
        }

    }

    @Override
    public void reLoad() {
        // Resets to page 1 the same way a pull-down refresh does.
        refresh();
    }

    public void refresh() {
        isRefresh = true;
        page = 1;
        // An earlier page may have turned load-more off, so refresh turns it back on.
        mPullRefreshLayout.setEnableLoadMore(true);
        if (mPresenter != null) {
            mPresenter.loadWithDraw(page, pageSize, false);
        }
    }

    public void loadMore() {
        mPresenter.loadWithDraw(page, pageSize, false);
    }
}
