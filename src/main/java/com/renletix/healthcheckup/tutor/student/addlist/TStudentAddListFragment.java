/*
 * Shows a paged, pull-to-refresh list of students and opens a student's detail page on tap.
 * initView asks the presenter for page 1 and wires the refresh layout, whose pulls call refresh or
 * loadMore to request the current page. Replies come back through setDataCallBack, which appends
 * to mList and advances page while more students remain. hideLoading ends both the dialog and the
 * refresh or load-more animation after every reply.
 */
package com.renletix.healthcheckup.tutor.student.addlist;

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
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.StudentsUserAdapter;
import com.renletix.healthcheckup.bean.StudentsUserBean;
import com.renletix.healthcheckup.bean.StudentsUserModel;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.tutor.student.detail.TStudentDetailActivity;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class TStudentAddListFragment extends ClmFragment<TStudentAddListContract.Presenter> implements TStudentAddListContract.View {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    BaseQuickAdapter mAdapter;

    /**
     * Each request asks for 15 items; page is the next page to request, starting at 1 and advanced
     * only in setDataCallBack.
     */
    int pageSize = 15;
    int page = 1;

    private List<StudentsUserBean> mList = new ArrayList<>();
    /**
     * Set by refresh so that the next reply replaces the list instead of appending to it; cleared
     * as soon as that reply arrives.
     */
    boolean isRefresh;


    public static TStudentAddListFragment newInstance() {

        Bundle args = new Bundle();
        TStudentAddListFragment fragment = new TStudentAddListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.t_fragment_student_add_list;
    }


    @Override
    protected void initView(View view) {
        mTitle.setText(R.string.student_add_title);
        // Only this first request passes true and shows the progress dialog; refresh and load-more
        // pass false and rely on the layout's header and footer.
        mPresenter.loadStudents(page, pageSize, true);
        mAdapter = new StudentsUserAdapter(mList);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setHasFixedSize(true);
        // The adapter shows this empty layout while it has no rows.
        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.clm_layout_load_empty, null));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is looked up in mList, so mList must stay in the same order
                // as the adapter's rows.
                StudentsUserBean bean = mList.get(position);
                TStudentDetailActivity.start(getContext(),bean.getId());
            }
        });
    }

    @Override
    public void setDataCallBack(StudentsUserModel data) {
        // A null reply changes nothing, so isRefresh stays set and page stays as it was.
        if(data==null){
            return;
        }
        if (isRefresh) {
            isRefresh = false;
            mList.clear();
        }
        if (mAdapter != null && mList != null && data != null && data.getUserList() != null) {
            mList.addAll(data.getUserList());
            mAdapter.notifyDataSetChanged();
            // Example with 40 students and pages of 15: after two replies mList holds 30 and page
            // is 3. Page 3 brings 10, making 40 ≥ 40, so load-more is turned off and page stays 3.
            if (mList.size() >= data.getTotalStudent()) {
                mAdapter.loadMoreComplete();
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                page++;
            }
        } else if (mAdapter != null) {
            // A reply without a user list also turns load-more off.
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void showLoading() {
        getProgressDialog(R.string.clm_loading).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
        // Finishing both animations here ends whichever pull gesture started the request, on
        // success or failure.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @OnClick(R.id.iv_title_left)
    public void onViewClick(View v){
        if(v.getId() == R.id.iv_title_left){
            finishActivity();
        }
    }
    private void refresh() {
        // Resetting page and re-enabling load-more undoes the stop set when the last page arrived.
        // The list itself is cleared only when the reply comes in, so the old rows stay visible
        // meanwhile.
        page = 1;
        isRefresh = true;
        mRefreshLayout.setEnableLoadMore(true);
        mPresenter.loadStudents(page, pageSize, false);
    }

    private void loadMore() {
        // Requests the page already advanced by the previous reply; page is not changed here.
        mPresenter.loadStudents(page, pageSize, false);

    }

}
