/*
 * Shows a paged list of ketone records in a RecyclerView with pull-to-refresh and load-more.
 * initView wires the adapter and refresh layout, then requests page 1 with a dialog. The presenter
 * answers with hideLoading followed by setCallBack, which appends rows or replaces them after a
 * refresh and advances page. Pull gestures call refresh or loadMore, which reuse page and
 * isRefresh. The buy button asks the presenter for shop info, and the result opens a web view.
 */
package com.renletix.healthcheckup.module.home.ketone;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.KetoneAdapter;
import com.renletix.healthcheckup.bean.KeToneBean;
import com.renletix.healthcheckup.bean.KeToneModel;
import com.renletix.healthcheckup.bean.ShopAppInfoModel;
import com.renletix.healthcheckup.module.home.ketone.add.AddKetoneActivity;
import com.renletix.healthcheckup.module.home.ketone.detail.KeToneDetailActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.view.ViewEmpty;
import com.renletix.healthcheckup.view.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class KetoneFragment extends ClmFragment<KetoneContract.Presenter> implements KetoneContract.View {

    @BindView(R.id.tv_title)
    TextView mTitleTV;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.right_tv)
    TextView mRightTv;

    @BindView(R.id.layout_top)
    LinearLayout mLayoutTop;

    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout mPullRefreshLayout;

    /**
     * Built over mList itself, so rows added or cleared in mList appear once notifyDataSetChanged
     * runs.
     */
    private BaseQuickAdapter mAdapter;

    private List<KeToneBean> mList = new ArrayList<>();

    /**
     * Next page to request, starting at 1; setCallBack increments it on every non-null response.
     */
    private int page = 1;

    private int pageSize = 10;

    /**
     * Set by refresh and consumed by the next setCallBack. Old rows are cleared only when new data
     * arrives, so the list stays visible while the request is in flight.
     */
    private boolean isRefresh;

    public static KetoneFragment newInstance() {
        Bundle args = new Bundle();
        KetoneFragment fragment = new KetoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_ketone;
    }

    @Override
    public void showLoading(int message) {
        getProgressDialog(message).show();
    }

    /**
     * The presenter calls this on both success and failure of a list request, so it also ends the
     * pull-refresh and load-more animations, not just the dialog.
     */
    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
        mPullRefreshLayout.finishRefresh();
        mPullRefreshLayout.finishLoadMore();
    }

    @Override
    protected void initView(View view) {
        mTitleTV.setText(R.string.ketone_title);
        mRightTv.setText(R.string.ketone_manage_button_add);
        mRightTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mAdapter = new KetoneAdapter(mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setHasFixedSize(true);
        mPullRefreshLayout.setEnableRefresh(true);
        mPullRefreshLayout.setEnableLoadMore(true);
        mPullRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mPullRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mPullRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                KetoneFragment.this.refresh();
            }
        });
        mPullRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                KetoneFragment.this.loadMore();
            }
        });
        // With no rows, the adapter shows an empty view whose button opens the add screen, the
        // same as the right title button.
        mAdapter.setEmptyView(ViewEmpty.getEmpty(getContext(), R.string.ketone_manage_date_empty, R.string.ketone_manage_button_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddKetoneActivity.start(getContext());
            }
        }));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList directly because the adapter is backed by that list.
                KeToneBean bean = mList.get(position);
                KeToneDetailActivity.start(getContext(), bean.getId());
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // First load: page is 1 here, and the loading dialog is shown.
        mPresenter.loadKeToneList(page, pageSize, true);
    }

    /**
     * Called by the binding class for clicks on iv_title_left, right_tv and btn_buy.
     */
    public void onViewClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.right_tv:
                AddKetoneActivity.start(getContext());
                break;
            case R.id.btn_buy:
                // The presenter shows a dialog and fetches shop info; the answer comes back
                // through setShopAppInfoCallBack or loadShopAppInfoFailed.
                mPresenter.loadShopAppInfo();
                break;

        }
    }

    /**
     * Example with total 25 and pageSize 10: page 1 gives 10 rows and page becomes 2; page 2 gives
     * 20 rows; page 3 gives 25 rows, 25 >= 25 disables load-more, and page becomes 4.
     */
    @Override
    public void setCallBack(KeToneModel keToneModel) {
        // A null model leaves page, the list and load-more untouched.
        if (keToneModel == null) {
            return;
        }
        // page advances even when the response carries no rows, before the emptiness check below.
        page++;
        if (isRefresh) {
            mList.clear();
            isRefresh = false;
        }
        if (mList != null && mAdapter != null) {
            // An empty or missing info list stops further load-more, since there is nothing past
            // this page.
            if (keToneModel.getInfo() == null || keToneModel.getInfo().isEmpty()) {
                mPullRefreshLayout.setEnableLoadMore(false);
            } else {
                mList.addAll(keToneModel.getInfo());
                if (mList.size() >= keToneModel.getTotal()) {
                    mPullRefreshLayout.setEnableLoadMore(false);
                }
            }
        } else {
            mPullRefreshLayout.setEnableLoadMore(false);
        }
        // The top layout is hidden while the list has no rows, leaving only the adapter's empty
        // view.
        if (mList.isEmpty()) {
            mLayoutTop.setVisibility(View.GONE);
        } else {
            mLayoutTop.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void reLoad() {
        refresh();
    }

    @Override
    public void setShopAppInfoCallBack(ShopAppInfoModel shopAppInfoModel) {
        // A null model opens nothing, but the dialog is still dismissed below, because the
        // presenter does not hide it on success.
        if (shopAppInfoModel != null)
            WebViewActivity.start(getContext(), shopAppInfoModel.getGoods(), "");
        hideLoading();
    }

    @Override
    public void loadShopAppInfoFailed() {
        // The list and page state stay unchanged; only a short toast is shown before the dialog is
        // dismissed.
        ToastUtils.showShort("加载失败,请重试!");
        hideLoading();
    }

    /**
     * Resets to page 1 and re-enables load-more, which setCallBack may have turned off. No dialog
     * is requested because the pull header already shows progress.
     */
    public void refresh() {
        isRefresh = true;
        page = 1;
        mPullRefreshLayout.setEnableLoadMore(true);
        if (mPresenter != null)
            mPresenter.loadKeToneList(page, pageSize, false);
    }

    /**
     * Requests the current page, which the last setCallBack already advanced past the rows shown.
     */
    public void loadMore() {
        mPresenter.loadKeToneList(page, pageSize, false);
    }
}
