/*
 * Shows one user's history records as a paged list and fetches them through the presenter, page by
 * page. initView reads the user ID, sets up the adapter, the grey unit headers and load-more, then
 * asks for the first page. Each answer reaches setHistoryRecordBack, which appends rows and
 * advances page, while hideLoading closes the dialog. The list, page and userId are shared by the
 * click handler, the load-more listener and request, so page must only move forward once a page
 * has arrived.
 */
package com.renletix.healthcheckup.tutor.report;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.HistoryRecordAdapter;
import com.renletix.healthcheckup.bean.HistoryRecordItemBean;
import com.renletix.healthcheckup.bean.StudentRecordModel;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.DensityUtil;
import com.renletix.healthcheckup.view.ClmLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class TTableFragment extends ClmFragment<TTableContract.Presenter> implements TTableContract.View {

    public static final String KEY_USER_ID = "KEY_USER_ID";


    /**
     * Stores the ID in the arguments bundle so initView can read it back, including after the
     * system recreates the fragment.
     */
    public static TTableFragment newInstance(long userId) {
        Bundle args = new Bundle();
        args.putLong(KEY_USER_ID, userId);
        TTableFragment fragment = new TTableFragment();
        fragment.setArguments(args);
        return fragment;
    }
    RecyclerView mRecyclerView;

    TextView mWeightTitleTv;
    TextView mFatTitleTv;
    TextView mFatRateTitleTv;

    /**
     * Backing list shared with the adapter; rows are only ever appended, so a clicked position
     * indexes straight into it.
     */
    private List<HistoryRecordItemBean> mList = new ArrayList<>();
    HistoryRecordAdapter mAdapter;
    long userId = 0l;
    /**
     * Next page to ask for, starting at 1 and raised by one after each page that arrives.
     */
    int page = 1;
    int pageSize = 15;

    @Override
    protected void initView(View view) {
        // getLong returns 0 when the key is absent.
        userId = getArguments().getLong(KEY_USER_ID);
        mAdapter = new HistoryRecordAdapter(mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setHasFixedSize(true);

        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.clm_layout_load_empty, null));

        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryRecordItemBean itemBean = mList.get(position);
                // Rows whose weight, fat and body fat ratio are all zero or less open nothing.
                if(itemBean.getWeight()>0||itemBean.getFat()>0||itemBean.getBodyFatRatio()>0) {
                    // Both IDs are turned into strings by concatenating them with "".
                    TReportActivity.start(getContext(), "" + userId, "" + itemBean.getId());
                }
            }
        });

        mAdapter.setEnableLoadMore(true);
        mAdapter.setLoadMoreView(new ClmLoadMoreView());
        // Reaching the footer calls request with the current page, which is always the next page
        // not yet loaded.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                request();
            }
        });


        int size = DensityUtil.dip2px(getContext(),4.0f);

        // Each header gets its unit as grey markup, which Html.fromHtml renders below.
        String weightMsg = "<font color = '#999999' size='"+size+"'>(kg)</font>";
        String fatMsg = "<font color = '#999999' size='"+size+"'>(kg)</font>";
        String fatRateMsg = "<font color = '#999999' size='"+size+"'>(%)</font>";

        String weightValue = getString(R.string.report_history_title_weight)+weightMsg;
        String fatValue = getString(R.string.report_history_title_fat)+fatMsg;
        String fatRateValue = getString(R.string.report_history_title_body_fat)+fatRateMsg;

        mWeightTitleTv.setText(Html.fromHtml(weightValue));
        mFatTitleTv.setText(Html.fromHtml(fatValue));
        mFatRateTitleTv.setText(Html.fromHtml(fatRateValue));
        request();
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.t_fragment_table;
    }

    @Override
    public void setHistoryRecordBack(StudentRecordModel model) {
        if (model == null || model.getRecordList() == null) {
            return;
        }

        // A null model or null record list returns above and leaves both the list and page
        // unchanged.
        mAdapter.loadMoreComplete();
        mList.addAll(model.getRecordList());
        mAdapter.notifyDataSetChanged();

        // Example: page starts at 1 and becomes 2 after the first answer; if getPageCountId is 1,
        // then 2 > 1 ends load-more and no further request is made.
        page++;
        if (page > model.getPageCountId()) {
           mAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void showLoading() {
        getProgressDialog(R.string.clm_loading).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
        // Every answer, a failed or empty one too, ends the load-more footer's spinning.
        mAdapter.loadMoreComplete();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void request() {
        mPresenter.loadHistoryRecord(userId,page,pageSize);
    }
}
