/*
 * Shows a paged, pull-to-refresh list of users fetched from the invitation-number endpoint.
 * initView requests page 1 with a dialog, and each successful response reaches setCallBack, which
 * advances page, appends the users and turns load-more off once a page comes back empty. A
 * pull-down calls refresh, which resets page to 1 and sets isRefresh so the next result replaces
 * the list; a pull-up calls loadMore with the current page.
 */
package com.renletix.healthcheckup.tutor.student.invitation.num;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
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
import com.renletix.healthcheckup.adapter.InvitationNumberAdapter;
import com.renletix.healthcheckup.bean.InvitationNumberBean;
import com.renletix.healthcheckup.bean.InvitationNumberModel;
import com.renletix.healthcheckup.mvp.ClmFragment;

import java.util.ArrayList;
import java.util.List;

public class TInvitationNumberFragment extends ClmFragment<TInvitationNumberContract.Presenter> implements TInvitationNumberContract.View {

    @BindView(R.id.tv_title)
    TextView mTitleTv;

    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout mPullRefreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    BaseQuickAdapter mAdapter;
    private List<InvitationNumberBean> mList = new ArrayList<>();
    /**
     * This is the next page to request. It starts at 1 and is raised only in setCallBack after a
     * non-null response, so after two loaded pages it is 3.
     */
    private int page = 1;
    private int pageSize = 10;
    private boolean isRefresh;

    public static TInvitationNumberFragment newInstance() {

        Bundle args = new Bundle();

        TInvitationNumberFragment fragment = new TInvitationNumberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_invitation_number;
    }

    @OnClick ({R.id.iv_title_left,})
    public void onViewClick(View v){
        int id = v.getId();
        if (id == R.id.iv_title_left) {
            finishActivity();
        }
    }

    @Override
    public void showLoading(int resId) {
        getProgressDialog(resId).show();
    }

    @Override
    public void hideLoading() {
        // Runs after both success and failure, so it also stops whichever pull animation, refresh
        // header or load-more footer, is running.
        getProgressDialog().dismiss();

        mPullRefreshLayout.finishLoadMore();
        mPullRefreshLayout.finishRefresh();
    }

    @Override
    public void setCallBack(InvitationNumberModel invitationNumberModel) {
        // A null model leaves page, isRefresh and the list untouched.
        if (invitationNumberModel == null) return;

        // The increment comes before the content check, so an empty page still moves page forward
        // by one.
        page++;

        // Old rows are dropped only once new data arrives. A failed refresh leaves the old list on
        // screen with isRefresh still true, so the next successful response clears it.
        if (isRefresh) {
            isRefresh = false;
            mList.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }

        // A non-empty user list is appended. An empty or missing one, or a missing adapter, turns
        // load-more off until refresh turns it back on.
        if (invitationNumberModel != null
                && invitationNumberModel.getUserList() != null
                && mList != null
                && mAdapter != null) {
            if (invitationNumberModel.getUserList() != null
                    && !invitationNumberModel.getUserList().isEmpty()) {
                mList.addAll(invitationNumberModel.getUserList());
                mAdapter.notifyDataSetChanged();
            } else {
                mPullRefreshLayout.setEnableLoadMore(false);
            }

        } else {
            mPullRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    protected void initView(View rootView) {
        mTitleTv.setText(R.string.invitation_number_top_title);

        // This first request is the only one that shows the progress dialog, and it is sent before
        // the adapter below exists; setCallBack checks mAdapter for null.
        mPresenter.loadInvitationNumberUrl(true, page, pageSize);

        //一定要将Adapter绑定到RecyclerView
        mAdapter = new InvitationNumberAdapter(mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setHasFixedSize(true);
        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.clm_layout_load_empty, null));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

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
                Log.d("sulk", "加载更多");
                loadMore();
            }
        });
    }

    public void refresh() {
        isRefresh = true;
        // After reset the response raises page back to 2, so load-more continues from the second
        // page of the fresh list.
        page = 1;
        mPullRefreshLayout.setEnableLoadMore(true);

        if (mPresenter != null) {
            mPresenter.loadInvitationNumberUrl(false, page, pageSize);
        }
    }

    /**
     * Requests the page left by the last successful response, with no dialog because the footer
     * shows progress.
     */
    public void loadMore() {
        mPresenter.loadInvitationNumberUrl(false, page, pageSize);
    }
}
