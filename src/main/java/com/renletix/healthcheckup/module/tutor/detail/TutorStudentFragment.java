/*
 * Shows a paged list of one tutor's students with pull-to-refresh and load-more. initView reads
 * the tutor id from the arguments, asks the presenter for the first page with a loading dialog,
 * and wires the refresh layout to refresh() and loadMore(). Each response comes back through
 * setTutorProfileBallBack, which appends rows, advances the page counter and turns load-more off
 * once the list reaches the reported total. hideLoading is the common end of every request: it
 * closes the dialog and stops the header and footer animations.
 */
package com.renletix.healthcheckup.module.tutor.detail;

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
import com.renletix.healthcheckup.bean.TutorDetailModel;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.view.ViewEmpty;

import java.util.ArrayList;
import java.util.List;

public class TutorStudentFragment extends ClmFragment<TutorStudentContract.Presenter> implements TutorStudentContract.View {

    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;

    BaseQuickAdapter mAdapter;
    private List<StudentsUserBean> mList = new ArrayList<>();

    public static final String KEY_TUTOR_ID = "KEY_TUTOR_ID";
    long tutorId;
    int pageSize = 15;
    /**
     * Next page to request; starts at 1, is reset to 1 by refresh(), and is incremented only after
     * a page is appended while more rows remain.
     */
    int page = 1;
    /**
     * Set by refresh() and consumed by the next result, so old rows are cleared only when new ones
     * arrive and stay visible while loading.
     */
    boolean isRefresh;

    /**
     * The id is stored in the arguments under KEY_TUTOR_ID and read back in initView.
     */
    public static TutorStudentFragment newInstance(long tutorId) {
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_TUTOR_ID, tutorId);
        TutorStudentFragment fragment = new TutorStudentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showLoading(int id) {
        getProgressDialog(id).show();
    }

    @Override
    public void hideLoading() {
        // Called after both success and failure, so both refresh-layout animations are stopped
        // here whichever gesture started the request.
        getProgressDialog().dismiss();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void setTutorProfileBallBack(TutorDetailModel mTutorDetailBean) {
        // A null result leaves the list, the page counter and isRefresh unchanged.
        if (mTutorDetailBean == null)
            return;

        if (isRefresh) {
            isRefresh = false;
            mList.clear();
        }

        if (mAdapter != null && mList != null && mTutorDetailBean != null &&
                mTutorDetailBean.getUserList() != null) {
            mList.addAll(mTutorDetailBean.getUserList());
            mAdapter.notifyDataSetChanged();

            // With a total of 32 and pageSize 15: page 1 gives 15 rows and page becomes 2, page 2
            // gives 30 and page becomes 3, and page 3 gives 32, which is at least 32, so load-more
            // is turned off and page stays 3.
            if (mList.size() >= mTutorDetailBean.getTotalUser()) {
                mRefreshLayout.setEnableLoadMore(false);
            } else
                page++;
        } else if (mAdapter != null) {
            // A response without a user list still refreshes the adapter, so the empty view can
            // appear, and stops further load-more requests.
            mAdapter.notifyDataSetChanged();
            mRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    protected void initView(View view) {
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        tutorId = getArguments().getLong(KEY_TUTOR_ID);
        // Only this first request passes true for the dialog; refresh and load-more pass false
        // because the layout's own header or footer shows progress.
        mPresenter.loadStudents(tutorId, page, pageSize, true);

        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });

        mAdapter = new StudentsUserAdapter(mList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setHasFixedSize(true);

        // The adapter shows this view whenever mList is empty.
        mAdapter.setEmptyView(ViewEmpty.getEmpty(getContext(), R.string.student_no_data, null));

        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void refresh() {
        page = 1;
        isRefresh = true;
        // Load-more is turned back on because a previous final page may have disabled it.
        mRefreshLayout.setEnableLoadMore(true);
        mPresenter.loadStudents(tutorId, page, pageSize, false);
    }

    public void loadMore() {
        // Requests whatever page the last successful response left in the counter.
        mPresenter.loadStudents(tutorId, page, pageSize, false);
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_student_list;
    }


}
