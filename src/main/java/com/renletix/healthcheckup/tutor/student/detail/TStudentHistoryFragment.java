/*
 * Shows a student's history records in a paged list with pull-to-refresh and load-more, above two
 * summary texts for weight and fat changes. initView reads the user id, sets up the refresh layout
 * and adapter, and sends the first request. refresh resets to page 1 and raises isRefresh;
 * loadMore just requests the current page. The presenter calls hideLoading and then
 * setHistoryRecordBack, which fills the summaries, replaces or appends list items and advances
 * page. page, isRefresh and mList are shared between the request paths and that callback.
 */
package com.renletix.healthcheckup.tutor.student.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.renletix.healthcheckup.adapter.HistoryRecordAdapter;
import com.renletix.healthcheckup.bean.HistoryRecordItemBean;
import com.renletix.healthcheckup.bean.StudentDetailReduceIndicators;
import com.renletix.healthcheckup.bean.StudentRecordModel;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.tutor.report.TReportActivity;
import com.renletix.healthcheckup.util.DensityUtil;
import com.renletix.healthcheckup.util.UnitUtil;
import com.renletix.healthcheckup.view.ClmLoadMoreView;
import com.renletix.healthcheckup.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

public class TStudentHistoryFragment extends ClmFragment<TStudentHistoryContract.Presenter> implements TStudentHistoryContract.View {


    /**
     * Read from the arguments in initView. It is sent with every request and passed on to the
     * report screen.
     */
    long mUserId;
    // 体重称
    TextView weight_tv;
    // 体脂称
    TextView fat_tv;

    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    HistoryRecordAdapter mAdapter;
    /**
     * Set by refresh and cleared by the next delivered result, so that result replaces the list
     * instead of appending to it.
     */
    boolean isRefresh;

    /**
     * The same list instance is handed to the adapter, so changing it and calling
     * notifyDataSetChanged updates the screen.
     */
    private List<HistoryRecordItemBean> mList = new ArrayList<>();

    /**
     * page is the next page to request. It starts at 1, returns to 1 on refresh, and rises by one
     * after each page that has a record list.
     */
    int page = 1;
    int pageSize = 10;


    /**
     * The user id stored under KEY_USER_ID is read back in initView. A fragment created without
     * these arguments would get null from getArguments there.
     */
    public static TStudentHistoryFragment newInstance(long userId) {
        Bundle args = new Bundle();
        args.putLong("KEY_USER_ID", userId);
        TStudentHistoryFragment fragment = new TStudentHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void showLoading(int resStrId) {
        getProgressDialog(resStrId).show();
    }

    @Override
    public void hideLoading() {
        // Also ends the refresh and load-more animations, because the presenter calls this on both
        // success and failure.
        getProgressDialog().dismiss();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void setHistoryRecordBack(StudentRecordModel successResponse) {
        // A null result changes nothing here, including isRefresh. The next non-null result
        // therefore still clears the list.
        if (null == successResponse) {
            return;
        }
        if (successResponse.getUserMessage() != null) {
            if (null == successResponse || successResponse.getUserMessage() == null) {

            } else {
                // With no indicators, both summaries show "--".
                if (successResponse.getUserMessage().getReduceIndicators() == null || successResponse.getUserMessage().getReduceIndicators().isEmpty()) {
                    weight_tv.setText("--");
                    fat_tv.setText("--");
                } else {
                    List<StudentDetailReduceIndicators> getReduceIndicators = successResponse.getUserMessage().getReduceIndicators();

                    for (int i = 0; i < getReduceIndicators.size(); i++) {
                        StudentDetailReduceIndicators handReduceIndicators = getReduceIndicators.get(i);
                        String value;
                        // Indicator name 1 fills weight_tv and 2 fills fat_tv. Any other value is
                        // ignored, and that text keeps its previous content.
                        switch (handReduceIndicators.getIndicatorName()) {
                            case 1:
                                if (handReduceIndicators.getReduceValue() == null) {
                                    weight_tv.setText("--");
                                    break;
                                }
                                value = "" + UnitUtil.getValue(handReduceIndicators.getReduceValue());
                                // Status -1 or 0 adds a "-" prefix, 1 adds "+", and any other
                                // status leaves the number unsigned. For example, if
                                // UnitUtil.getValue returns 2.5 with status 0, the text is "-2.5".
                                switch (handReduceIndicators.getReduceStatus()) {
                                    case -1:
                                    case 0:
                                        value = "-" + value;
                                        break;
                                    case 1:
                                        value = "+" + value;
                                        break;
                                }
                                weight_tv.setText(value);
                                // The color is applied only when non-empty. Color.parseColor
                                // throws IllegalArgumentException for a string it cannot parse.
                                if (!TextUtils.isEmpty(handReduceIndicators.getColor())) {
                                    weight_tv.setTextColor(Color.parseColor(handReduceIndicators.getColor()));
                                }
                                break;
                            case 2:
                                if (handReduceIndicators.getReduceValue() == null) {
                                    fat_tv.setText("--");
                                    break;
                                }
                                value = "" + UnitUtil.getValue(handReduceIndicators.getReduceValue());
                                switch (handReduceIndicators.getReduceStatus()) {
                                    case -1:
                                    case 0:
                                        value = "-" + value;
                                        break;
                                    case 1:
                                        value = "+" + value;
                                        break;
                                }
                                fat_tv.setText(value);
                                if (!TextUtils.isEmpty(handReduceIndicators.getColor())) {
                                    fat_tv.setTextColor(Color.parseColor(handReduceIndicators.getColor()));
                                }
                                break;
                        }
                    }
                }
            }
        }
        // Old items are cleared only here, after the refresh result has arrived, so the list stays
        // visible while the request is in flight.
        if (isRefresh) {
            isRefresh = false;
            mList.clear();
        }
        if (mAdapter != null && mList != null && successResponse != null && successResponse.getRecordList() != null) {
            mList.addAll(successResponse.getRecordList());
            mAdapter.notifyDataSetChanged();

            // page is incremented for the next request, and load-more turns off once page exceeds
            // the server's page count. With a page count of 3, receiving page 3 makes page 4, and
            // 4 > 3 disables it.
            if (++page > successResponse.getPageCountId()) {
                mRefreshLayout.setEnableLoadMore(false);
            }
        } else if (mAdapter != null) {
            mRefreshLayout.setEnableLoadMore(false);
        }
        // When nothing has been loaded, the adapter is told loading has ended with its end view
        // hidden, leaving the empty view set in initView.
        if (null != this.mList && mList.isEmpty()) {
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreEnd(true);
        }
        mRefreshLayout.finishLoadMore();
    }

    @Override
    protected void initView(View rootView) {
        // This depends on the arguments set by newInstance.
        mUserId = getArguments().getLong("KEY_USER_ID");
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
        mAdapter = new HistoryRecordAdapter(mList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(true);
        // This layout is shown by the adapter whenever mList is empty.
        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.clm_layout_load_empty, null));
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(getContext(),
                OrientationHelper.VERTICAL, DensityUtil.dip2px(getContext(), 15), ContextCompat.getColor(getContext(), R.color.color_F5F5F5)));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The report opens only if the record has a positive weight, fat or body fat
                // ratio. Both ids are passed as strings.
                HistoryRecordItemBean itemBean = mList.get(position);
                if (itemBean.getWeight() > 0 || itemBean.getFat() > 0 || itemBean.getBodyFatRatio() > 0) {
                    TReportActivity.start(getContext(), mUserId + "", itemBean.getId() + "");
                }
            }
        });
        // The adapter's own load-more is off, so paging is driven only by SmartRefreshLayout's
        // footer calling loadMore.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setLoadMoreView(new ClmLoadMoreView());
        // The first load uses page 1 without raising isRefresh; mList is empty at this point.
        request();
    }


    private void request() {
        // Sends the current page. Whether the result replaces or extends the list is decided later
        // from isRefresh.
        mPresenter.loadHistoryRecord(mUserId, page, pageSize);
    }

    public void refresh() {
        page = 1;
        isRefresh = true;
        // Load-more is re-enabled because reaching the last page earlier may have turned it off.
        mRefreshLayout.setEnableLoadMore(true);
        request();
    }

    public void loadMore() {
        // The page is not advanced here. It was already moved on by the previous result, so a
        // failed request is retried with the same page.
        request();
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.t_fragment_student_history;
    }
}
