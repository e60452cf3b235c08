/*
 * Lists a user's medical reports as a paged list with pull-to-refresh and load-more. initView
 * wires the list and refresh controls and asks the presenter for page 1. Each successful response
 * reaches setCallBack, which appends the rows, advances page and turns load-more off once the
 * total is reached. refresh resets to page 1 and marks the next response to replace the list,
 * while loadMore requests whatever page is current. Tapping a row opens that report's detail
 * screen.
 */
package com.renletix.healthcheckup.tutor.home.medical;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.MedicalReportAdapter;
import com.renletix.healthcheckup.bean.MedicalReportBean;
import com.renletix.healthcheckup.bean.MedicalReportModel;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.tutor.home.medical.detail.TMedicalReportDetailActivity;
import com.renletix.healthcheckup.tutor.student.util.AlertUtil;
import com.renletix.healthcheckup.view.ViewEmpty;

import java.util.ArrayList;
import java.util.List;

public class TMedicalReportFragment extends ClmFragment<TMedicalReportContract.Presenter> implements TMedicalReportContract.View {
    @BindView(R.id.tv_title)
    TextView mTitleTV;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout mPullRefreshLayout;
    @BindView(R.id.btn_order)
    LinearLayout btn_order;

    /**
     * mList is the adapter's backing list, so it is changed in place and never reassigned.
     */
    private List<MedicalReportBean> mList = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    /**
     * Set by refresh and cleared by the next non-null response, which empties mList before
     * appending.
     */
    private boolean isRefresh;
    /**
     * The next page to request, starting at 1; it moves forward only after a non-null response
     * arrives.
     */
    private int page = 1;
    private int pageSize = 10;
    long mUserId;
    boolean master;
    public static final String KEY_USER_ID = "KEY_USER_ID";

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_medical_report;
    }

    public static TMedicalReportFragment newInstance(long userId, boolean master) {
        Bundle args = new Bundle();
        args.putLong(KEY_USER_ID, userId);
        args.putBoolean("master", master);
        TMedicalReportFragment fragment = new TMedicalReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading(int loading_content) {
        getProgressDialog(loading_content).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
        // Both pull indicators are finished here, so they stop after a success or a failure alike,
        // since the presenter calls hideLoading on both paths.
        mPullRefreshLayout.finishRefresh();
        mPullRefreshLayout.finishLoadMore();
    }

    @Override
    public void setCallBack(MedicalReportModel callback) {
        if (callback == null) {
            return;
        }
        // Example with a total of 23 and a page size of 10: pages 1 and 2 bring the list to 10 and
        // then 20 rows, and page becomes 2 and then 3. Page 3 brings it to 23, which reaches the
        // total and turns load-more off.
        page++;
        // The list is cleared only once the new page has arrived, so a failed refresh leaves the
        // old rows visible and keeps the flag set for the next success.
        if (isRefresh) {
            mList.clear();
            isRefresh = false;
        }
        if (mList != null && mAdapter != null) {
            // An empty or missing page also turns load-more off, which stops requests past the
            // last page even if the reported total is larger.
            if (callback.getInfo() != null && !callback.getInfo().isEmpty()) {
                mList.addAll(callback.getInfo());
                if (mList.size() >= callback.getTotal()) {
                    mPullRefreshLayout.setEnableLoadMore(false);
                }
            } else {
                mPullRefreshLayout.setEnableLoadMore(false);
            }
        } else {
            mPullRefreshLayout.setEnableLoadMore(false);
        }
        mAdapter.notifyDataSetChanged();
        // The click listener is set again on every response; it reads mList at the tapped position
        // and passes that report's id to the detail screen.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MedicalReportBean reportBean = mList.get(position);
                TMedicalReportDetailActivity.start(getContext(), reportBean.getId());
            }
        });
    }

    @Override
    public void reLoad() {
        refresh();
    }

    @Override
    protected void initView(View view) {
        mUserId = getArguments().getLong(KEY_USER_ID);
        master = getArguments().getBoolean("master");
        mTitleTV.setText(R.string.medical_report_top_title);
        mAdapter = new MedicalReportAdapter(mList);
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
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });

        // BaseQuickAdapter shows this view while the list has no rows; master is passed through to
        // build it, and its button sends an alert for this user through AlertUtil.
        mAdapter.setEmptyView(ViewEmpty.getAlertEmpty(master,getContext(), R.string.alert_medical_report_tip, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertUtil.sendAlert(getActivity(), mUserId, 1);
            }
        }));

        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // Only this first load shows the blocking dialog; refresh and load-more rely on the pull
        // indicators instead.
        mPresenter.loadReport(mUserId, page, pageSize, true);

        btn_order.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_title_left})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
        }
    }

    public void refresh() {
        isRefresh = true;
        page = 1;
        // Load-more is switched back on because an earlier pass may have turned it off at the last
        // page. The request is skipped if no presenter is attached.
        mPullRefreshLayout.setEnableLoadMore(true);
        if (mPresenter != null) {
            mPresenter.loadReport(mUserId, page, pageSize, false);
        }
    }

    public void loadMore() {
        // Requests the page that the last successful response advanced to.
        mPresenter.loadReport(mUserId, page, pageSize, false);
    }
}
