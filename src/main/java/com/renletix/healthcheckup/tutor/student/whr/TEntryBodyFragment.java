/*
 * Shows a user's waist-hip ratio records in a pull-to-refresh list with paging. It reads the user
 * id and master flag from its arguments and loads page 1 with a loading dialog. After that it asks
 * the presenter for more pages on pull-down or load-more, and the presenter answers through
 * hideLoading and setCallBack. The page counter, the isRefresh flag and the shared list drive the
 * paging, and the empty view can send a reminder for the user.
 */
package com.renletix.healthcheckup.tutor.student.whr;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.TWhrAdapter;
import com.renletix.healthcheckup.bean.WhrBean;
import com.renletix.healthcheckup.bean.WhrModel;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.tutor.student.util.AlertUtil;
import com.renletix.healthcheckup.view.ViewEmpty;

import java.util.ArrayList;
import java.util.List;

public class TEntryBodyFragment extends ClmFragment<TEntryBodyContract.Presenter> implements TEntryBodyContract.View {

    @BindView(R.id.tv_title)
    TextView mTitleTV;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout mPullRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.btn_order)
    LinearLayout mBtnOrder;
    private TWhrAdapter mAdapter;
    private List<WhrBean> mList = new ArrayList<>();
    /**
     * Set by refresh so that the next delivered page replaces the list instead of being appended
     * to it.
     */
    private boolean isRefresh;
    /**
     * Next page to request; it starts at 1 and advances only when a response arrives with data.
     */
    private int page = 1;
    private int pageSize = 10;
    private long mUserId;

    boolean master;

    public static TEntryBodyFragment newInstance(long userId, boolean master) {
        Bundle bundle = new Bundle();
        bundle.putLong("KEY_USER_ID", userId);
        bundle.putBoolean("master", master);
        TEntryBodyFragment fragment = new TEntryBodyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void showLoading(int loadingRes) {
        getProgressDialog(loadingRes).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
        mPullRefreshLayout.finishRefresh();
        mPullRefreshLayout.finishLoadMore();
    }

    @Override
    public void setCallBack(WhrModel data) {
        // A null result leaves page and isRefresh unchanged, so the next request asks for the same
        // page again.
        if (data == null) {
            return;
        }
        page++;
        if (isRefresh) {
            // Clearing here rather than in refresh keeps the old rows visible until the new first
            // page arrives; if a refresh fails the flag stays set, and the next successful load
            // still clears the list.
            mList.clear();
            isRefresh = false;
        }
        if (mList != null && mAdapter != null) {
            if (data.getWaistHipRatioList() == null || data.getWaistHipRatioList().isEmpty()) {
                mPullRefreshLayout.setEnableLoadMore(false);
            } else {
                mList.addAll(data.getWaistHipRatioList());
                // Example with pageSize 10 and a total of 25: after pages 1 and 2 the list holds
                // 20 and load-more stays on; page 3 brings it to 25 and load-more is turned off.
                if (mList.size() >= data.getTotalWaistHipRatioRecord()) {
                    //不能再加载
                    mPullRefreshLayout.setEnableLoadMore(false);
                }
            }
        } else {
            mPullRefreshLayout.setEnableLoadMore(false);
        }

        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void reLoad() {
        refresh();

    }

    @Override
    protected void initView(android.view.View v) {
        mTitleTV.setText(R.string.body_list_top_title);
        mRightTv.setVisibility(android.view.View.GONE);
        // Arguments are read here, so the fragment must be created through newInstance.
        master = getArguments().getBoolean("master");
        mUserId = getArguments().getLong("KEY_USER_ID");
        mAdapter = new TWhrAdapter(mList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setHasFixedSize(true);
        mPullRefreshLayout.setEnableRefresh(true);
        mPullRefreshLayout.setEnableLoadMore(true);

        mPullRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mPullRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mPullRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        mPullRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();
            }
        });

        // When the list is empty, the empty view's button sends a waist-hip ratio reminder for
        // this user; the master flag is passed on to the empty view builder.
        mAdapter.setEmptyView(ViewEmpty.getAlertEmpty(master, getContext(), R.string.alert_whr_tip, new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                AlertUtil.sendAlert(getActivity(), mUserId, AlertUtil.WHR_RECORD);
            }
        }));
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        // Only this first load shows the dialog; refresh and loadMore pass false and rely on the
        // header and footer animations instead.
        mPresenter.loadWhrList(mUserId, page, pageSize, true);
        mBtnOrder.setVisibility(android.view.View.GONE);
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_medical_report;
    }

    @OnClick({R.id.iv_title_left})
    public void onViewClick(android.view.View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
        }
    }

    public void refresh() {
        isRefresh = true;
        page = 1;
        // Load-more is switched back on because an earlier page may have turned it off at the end
        // of the list.
        mPullRefreshLayout.setEnableLoadMore(true);
        if (mPresenter != null) {
            mPresenter.loadWhrList(mUserId, page, pageSize, false);
        }
    }

    public void loadMore() {
        // Uses the current page, which setCallBack has already moved past the last page received.
        mPresenter.loadWhrList(mUserId, page, pageSize, false);
    }
}
