/*
 * Shows a paged, pull-to-refresh list of waist-hip ratio records with an edit mode for deleting
 * them. initView sets up the list and asks the presenter for page 1; refresh and loadMore request
 * further pages, and the presenter answers through setCallBack, which advances page and appends
 * results. Deletion goes from the dialog to presenter.delete and then deleteSuccess, which removes
 * the row and restarts from page 1. mList is shared with the adapter, so it is edited in place and
 * the adapter is notified after each change.
 */
package com.renletix.healthcheckup.module.home.body.whr;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.WhrAdapter;
import com.renletix.healthcheckup.bean.WhrBean;
import com.renletix.healthcheckup.bean.WhrModel;
import com.renletix.healthcheckup.callback.IDialogClickListener;
import com.renletix.healthcheckup.module.home.body.ratio.WhrRatioActivity;
import com.renletix.healthcheckup.module.home.body.save.SaveBodyActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.DialogUtil;
import com.renletix.healthcheckup.view.ViewEmpty;

import java.util.ArrayList;
import java.util.List;

public class EntryBodyFragment extends ClmFragment<EntryBodyContract.Presenter> implements EntryBodyContract.View {
    TextView mTitleTV;
    RecyclerView mRecyclerView;
    TextView mRightTv;
    ImageView mAddBtn;
    LinearLayout mBtnOrder;
    SmartRefreshLayout mPullRefreshLayout;
    /**
     * Set by refresh so that the next setCallBack clears mList before appending, which turns that
     * response into a fresh first page.
     */
    private boolean isRefresh;
    /**
     * Next page to request, starting at 1; setCallBack increments it after each non-null response,
     * so once the first page arrives it is 2.
     */
    private int page = 1;
    private int pageSize = 10;
    private WhrAdapter mAdapter;
    /**
     * Handed to the adapter once in initView; it is cleared and appended in place rather than
     * replaced, so the adapter keeps seeing the same list.
     */
    private List<WhrBean> mList = new ArrayList<>();
    /**
     * Adapter position of the row being deleted. deleteSuccess uses it to remove that row locally
     * before the list is reloaded from page 1.
     */
    private int delId;

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_medical_report;
    }

    public static EntryBodyFragment newInstance() {
        Bundle args = new Bundle();
        EntryBodyFragment fragment = new EntryBodyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        mTitleTV.setText("腰臀比");
        mRightTv.setText(R.string.visitor_manage);
        // The manage toggle stays hidden until setCallBack finds records to manage.
        mRightTv.setVisibility(View.GONE);
        mAdapter = new WhrAdapter(mList);
        mAddBtn.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setHasFixedSize(true);
        mBtnOrder.setVisibility(View.GONE);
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
        mAdapter.setEmptyView(ViewEmpty.getEmpty(getContext()
            , R.string.ketone_manage_date_empty
            , R.string.ketone_manage_button_add
            , new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SaveBodyActivity.start(getContext());
                }
            }));
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_del:
                        // Delete buttons act only in edit mode, which onViewClick turns on from
                        // the manage toggle.
                        if (mAdapter.isEdit()) {
                            DialogUtil.showDialog(getContext(), R.string.history_record_del_record, new IDialogClickListener() {
                                @Override
                                public void ok() {
                                    WhrBean bean = mList.get(position);
                                    delId = position;
                                    mPresenter.delete(bean.getId());
                                }

                                @Override
                                public void cancel() {
                                }
                            });
                        }
                        break;
                }
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // The initial load shows the progress dialog; later loads from refresh and loadMore rely
        // on the pull layout's own indicator.
        mPresenter.loadWhrList(page, pageSize, true);
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.right_tv:
                // The mode is read from the button's current text: the manage label means edit
                // mode is off, so a tap enters edit mode and hides the add button, while any other
                // text leaves edit mode and shows it again.
                if (mRightTv.getText().toString().equals(getString(R.string.visitor_manage))) {
                    mRightTv.setText(R.string.visitor_finish);
                    mAdapter.setEdit(true);
                    mAdapter.notifyDataSetChanged();
                    mAddBtn.setVisibility(View.GONE);
                } else {
                    mRightTv.setText(R.string.visitor_manage);
                    mAdapter.setEdit(false);
                    mAdapter.notifyDataSetChanged();
                    mAddBtn.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_add:
                SaveBodyActivity.start(getContext());
                break;
        }
    }

    public void refresh() {
        isRefresh = true;
        page = 1;
        // Load-more is re-enabled because setCallBack may have turned it off after reaching the
        // end of the earlier data.
        mPullRefreshLayout.setEnableLoadMore(true);
        if (mPresenter != null) {
            mPresenter.loadWhrList(page, pageSize, false);
        }
    }

    public void loadMore() {
        // Uses page as left by the last setCallBack, so it requests the page after the last one
        // received.
        mPresenter.loadWhrList(page, pageSize, false);
    }

    @Override
    public void showLoading(int messageId) {
        getProgressDialog(messageId).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
        mPullRefreshLayout.finishRefresh();
        mPullRefreshLayout.finishLoadMore();
    }

    @Override
    public void setCallBack(WhrModel whrModel) {
        // A null result changes nothing, so page is not advanced and the next load asks for the
        // same page again.
        if (whrModel == null) {
            return;
        }
        // page advances before the list is inspected, even when the returned page is empty.
        page++;
        if (isRefresh) {
            mList.clear();
            isRefresh = false;
        }
        if (mList == null || mAdapter == null) {
            mPullRefreshLayout.setEnableLoadMore(false);
        } else {
            // Load-more turns off when a page is empty or when the list reaches the server's total
            // count; with a total of 23 and pageSize 10, the third page brings the size to 23 and
            // paging stops.
            if (whrModel.getWaistHipRatioList() == null || whrModel.getWaistHipRatioList().isEmpty()) {
                mPullRefreshLayout.setEnableLoadMore(false);
            } else {
                mList.addAll(whrModel.getWaistHipRatioList());
                if (mList.size() >= whrModel.getTotalWaistHipRatioRecord()) {
                    mPullRefreshLayout.setEnableLoadMore(false);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        // The item click listener is set again on each response; a row opens the ratio screen with
        // its waist and hip values, but only outside edit mode.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!mAdapter.isEdit()) {
                    WhrBean whrBean = mList.get(position);
                    WhrRatioActivity.start(getContext(), whrBean.getWaist(),
                        whrBean.getHipline());
                }
            }
        });
        // With no records the add button is forced visible and the manage toggle hidden; otherwise
        // the toggle appears.
        if (mList == null || mList.isEmpty()) {
            mAddBtn.setVisibility(View.VISIBLE);
            mRightTv.setVisibility(View.GONE);
        } else {
            mRightTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void reLoad() {
        // Reached when the presenter receives the save event, so the list restarts from page 1.
        refresh();
    }

    @Override
    public void deleteSuccess() {
        // The bound check keeps an out-of-range position from throwing; the reload that follows
        // rebuilds the list either way.
        if (mList != null && mAdapter != null && delId < mList.size()) {
            mList.remove(delId);
            mAdapter.notifyDataSetChanged();
        }
        // The server's pages have shifted by one record, so paging restarts from page 1.
        refresh();
    }
}
