/*
 * Shows a paged list of students with pull-to-refresh and load-more, a header with the new-student
 * count, and an empty view whose button opens the invitation screen. initView reads showAll from
 * the arguments and asks the presenter for page 1 with a loading dialog. refresh and loadMore ask
 * for pages without the dialog. The presenter answers through setDataCallBack, which appends rows
 * and advances page, and then through hideLoading, which ends any refresh or load-more animation.
 * clear resets page and rows when the presenter reloads after a bus event.
 */
package com.renletix.healthcheckup.tutor.student;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.StudentsUserAdapter;
import com.renletix.healthcheckup.bean.StudentsUserBean;
import com.renletix.healthcheckup.bean.StudentsUserModel;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.tutor.student.detail.TStudentDetailActivity;
import com.renletix.healthcheckup.tutor.student.invitation.TInvitationActivity;
import com.renletix.healthcheckup.tutor.student.view.StudentItemHeadView;
import com.renletix.healthcheckup.view.ViewEmpty;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 学员主页 - 学员列表 frag
 */

public class TStudentListFragment extends ClmFragment<TStudentListContract.Presenter> implements TStudentListContract.View {

    public static final String KEY_SHOW_ALL = "KEY_SHOW_ALL";

    public TStudentListFragment() {}

    /**
     * initView reads the flag through getArguments(), so instances should come from this factory,
     * which sets the arguments bundle.
     */
    public static TStudentListFragment newInstance(boolean showAll) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_SHOW_ALL, showAll);
        TStudentListFragment fragment = new TStudentListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * page is the next page to request, starting at 1; it advances only after a reply that leaves
     * students still to fetch.
     */
    int pageSize = 15;
    int page = 1;
    BaseQuickAdapter mAdapter;
    private List<StudentsUserBean> mList = new ArrayList<>();
    /**
     * Set by refresh so that the next reply replaces mList instead of being appended to it.
     */
    boolean isRefresh;
    private boolean showAll;
    private StudentItemHeadView mHeadView;

    @Override
    protected void initView(View view) {
        showAll = getArguments().getBoolean(KEY_SHOW_ALL);
        // Only this first load passes isLoading true; later loads rely on the refresh layout's
        // header and footer instead of the dialog.
        mPresenter.loadStudents(page, pageSize, true, showAll);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                TStudentListFragment.this.refresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                TStudentListFragment.this.loadMore();
            }
        });
        // The adapter is built on mList, and setDataCallBack changes mList directly before
        // notifying, so the adapter's rows and mList stay in step.
        mAdapter = new StudentsUserAdapter(mList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setHasFixedSize(true);
        mAdapter.setEmptyView(ViewEmpty.getEmpty(getContext(), R.string.student_empty_text, R.string
                .student_empty_button, new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                TInvitationActivity.start(getContext());
            }
        }));
        mHeadView = new StudentItemHeadView(getContext());
        mAdapter.addHeaderView(mHeadView.getView());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, android.view.View view, int position) {
                StudentsUserBean bean = mList.get(position);
                TStudentDetailActivity.start(getContext(), bean.getId());
            }
        });
    }

    @Override
    public void setDataCallBack(StudentsUserModel dataCallBack) {
        if (dataCallBack == null) return;
        mHeadView.setHelpCount(dataCallBack.getTotalNewStudent());
        // The old rows are dropped only when the refreshed first page arrives, so the list stays
        // on screen while the refresh runs.
        if (isRefresh) {
            isRefresh = false;
            mList.clear();
        }
        if (mAdapter != null && mList != null && dataCallBack != null && dataCallBack.getUserList() != null) {
            mList.addAll(dataCallBack.getUserList());
            mAdapter.notifyDataSetChanged();
            // Example: pageSize 15 and 40 students in total. Pages 1 and 2 give 30 rows and page
            // becomes 3. Page 3 brings the count to 40, which meets the total, so load-more is
            // turned off and page stays 3.
            if (mList.size() >= dataCallBack.getTotalStudent()) {
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                page++;
            }
        } else {
            // A missing user list ends paging, since another load-more would ask for the same page
            // again.
            if (mAdapter != null) {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void showLoading() {
        getProgressDialog(R.string.clm_loading).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
        // Both finish calls run every time, because this one method ends the first load, a refresh
        // and a load-more.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void clear() {
        // Unlike refresh, this empties the rows at once and leaves isRefresh unset, so the
        // presenter's page-1 reply is appended to the empty list.
        page = 1;
        if (mRefreshLayout != null) mRefreshLayout.setEnableLoadMore(true);
        if (mList != null) mList.clear();
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    public void refresh() {
        page = 1;
        isRefresh = true;
        // Re-enables load-more, which an earlier last page may have turned off.
        mRefreshLayout.setEnableLoadMore(true);
        mPresenter.loadStudents(page, pageSize, false, showAll);
    }

    public void loadMore() {
        // page already holds the next page number, advanced by the last setDataCallBack.
        mPresenter.loadStudents(page, pageSize, false, showAll);
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_student_list;
    }
}
