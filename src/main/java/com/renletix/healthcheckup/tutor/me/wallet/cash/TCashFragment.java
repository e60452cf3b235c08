/*
 * Shows the wallet balance and a paged, pull-to-refresh list of withdrawal records, and opens the
 * withdraw screen or a record's detail screen. initView wires the refresh layout and requests the
 * first page. The presenter answers through setCallback, which advances page, replaces or appends
 * rows, and turns load-more off once all records are held. refresh and loadMore send the same
 * request using the shared page counter.
 */
package com.renletix.healthcheckup.tutor.me.wallet.cash;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.CashAdapter;
import com.renletix.healthcheckup.bean.WithDrawBean;
import com.renletix.healthcheckup.bean.WithDrawModel;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.tutor.me.wallet.detail.TAccountDetailActivity;
import com.renletix.healthcheckup.tutor.me.wallet.withdraw.TWithDrawActivity;
import com.renletix.healthcheckup.util.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class TCashFragment extends ClmFragment<TCashContract.Presenter> implements TCashContract.View {

  TextView balance_value_tv;
  RecyclerView mRecyclerView;
  Button cash_btn;
  SmartRefreshLayout mPullRefreshLayout;

  private BaseQuickAdapter mAdapter;
  /**
   * Backing rows for CashAdapter. A refresh clears them only when its response arrives, so old
   * rows stay visible until then.
   */
  private List<WithDrawBean> mList = new ArrayList<>();
  /**
   * Set by refresh and consumed by the next non-null setCallback, which then replaces the list
   * instead of appending to it.
   */
  private boolean isRefresh;
  /**
   * 1-based number of the next page to request. setCallback increments it after each non-null
   * response.
   */
  private int page = 1;
  private int pageSize = 10;

  /**
   * These hold the latest balance and account from the server and are passed to the withdraw
   * screen. Before any response they are null and 0.
   */
  String account;
  double mTotalMoney = 0d;

  public static TCashFragment newInstance() {
    Bundle args = new Bundle();
    TCashFragment fragment = new TCashFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int attachLayoutId() {
    return R.layout.fragment_cash;
  }

  @Override
  protected void initView(View view) {
    mAdapter = new CashAdapter(mList);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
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
      public void onLoadMore(RefreshLayout refreshlayout) {
        loadMore();
      }
    });
    mAdapter.setEmptyView(View.inflate(getContext(), R.layout.clm_layout_load_empty, null));
    mRecyclerView.setLayoutManager(linearLayoutManager);
    mRecyclerView.setAdapter(mAdapter);

    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
        WithDrawBean bean = mList.get(position);
        TAccountDetailActivity.start(getContext(), bean.getId());
      }
    });
    // Only the first load shows a progress dialog. Refresh and load-more pass false because the
    // layout's header or footer already shows progress.
    mPresenter.loadWithDraw(page, pageSize, true);
  }

  @Override
  public void showLoading(int res) {
    getProgressDialog(res).show();
  }

  @Override
  public void hideLoading() {
    // Both finish calls run on every response, so the same method ends the first load, a pull
    // refresh or a load-more.
    getProgressDialog().dismiss();
    mPullRefreshLayout.finishRefresh();
    mPullRefreshLayout.finishLoadMore();
  }

  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.cash_btn:
        TWithDrawActivity.start(getContext(), mTotalMoney, account);
        break;
    }
  }

  @Override
  public void setCallback(WithDrawModel model) {
    if (model == null) {
      return;
    }
    // Incremented first, so after a refresh loads page 1 the next loadMore asks for page 2. A null
    // model returns earlier, so the same page is requested again.
    page++;
    if (isRefresh) {
      mList.clear();
      isRefresh = false;
    }
    // A negative total leaves the previous balance, account and label in place.
    if (model.getTotalMoney() >= 0) {
      mTotalMoney = model.getTotalMoney();
      account = model.getAccount();
      balance_value_tv.setText("￥" + FormatUtil.formatNum2Point(model.getTotalMoney()));
    }
    if (mList == null || mAdapter == null) {
      mPullRefreshLayout.setEnableLoadMore(false);
      return;
    }

    // An empty page means there is no more data. The notify still runs so that a list cleared by
    // refresh shows the empty view.
    if (model.getWalletRecords() == null || model.getWalletRecords().isEmpty()) {
      mAdapter.notifyDataSetChanged();
      mPullRefreshLayout.setEnableLoadMore(false);
    } else {
      mList.addAll(model.getWalletRecords());
      mAdapter.notifyDataSetChanged();
      // Example: with totalRecord 23 and pageSize 10, the list holds 10, 20, then 23 rows, and
      // load-more turns off after the third page.
      if (mList.size() >= model.getTotalRecord()) {
        mPullRefreshLayout.setEnableLoadMore(false);
      }
    }
  }

  @Override
  public void reLoad() {
    refresh();
  }

  public void refresh() {
    isRefresh = true;
    page = 1;
    // Re-enabled because an earlier end of data may have turned it off.
    mPullRefreshLayout.setEnableLoadMore(true);
    if (mPresenter != null) {
      mPresenter.loadWithDraw(page, pageSize, false);
    }
  }

  public void loadMore() {
    // Sends page as the last successful setCallback left it. A failed request leaves page
    // unchanged, so the same page is retried.
    mPresenter.loadWithDraw(page, pageSize, false);
  }
}
