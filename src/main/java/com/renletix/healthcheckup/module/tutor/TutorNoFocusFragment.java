/*
 * Shows a paged list of tutors in a pull-to-refresh RecyclerView and acts as the view side of the
 * tutor contract. initView builds the adapter and asks the presenter for page 1 with a progress
 * dialog. refresh and loadMore request the current page again, and setFocusListCallBack merges
 * each reply into mList, puts the first master tutor into a header view and advances page. The
 * fields page, isRefresh and mTempBean are shared between the request methods and the callback, so
 * refresh must set isRefresh before its reply arrives for the list to be replaced rather than
 * appended.
 */
package com.renletix.healthcheckup.module.tutor;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.TutorAdapter;
import com.renletix.healthcheckup.bean.ListByTagModel;
import com.renletix.healthcheckup.bean.RecommendCaseListModel;
import com.renletix.healthcheckup.bean.TutorInfoBean;
import com.renletix.healthcheckup.bean.TutorModel;
import com.renletix.healthcheckup.module.tutor.detail.TutorDetailActivity;
import com.renletix.healthcheckup.module.tutor.recommend.TutorRecommendActivity;
import com.renletix.healthcheckup.module.tutor.view.TutorRecommendHeadView;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.view.ViewEmpty;

import java.util.ArrayList;
import java.util.List;

public class TutorNoFocusFragment extends ClmFragment<TutorContract.Presenter> implements TutorContract.View {

    /**
     * These view fields, except mHeadView and mAdapter, are assigned by
     * TutorNoFocusFragment_ViewBinding, so they are null until binding has run and again after
     * unbind.
     */
    ImageView mServiceIv;
    TextView mTitleTv;
    RecyclerView mRecyclerView;
    TextView mRightTv;
    TutorRecommendHeadView mHeadView;
    BaseQuickAdapter mAdapter;
    SmartRefreshLayout mPullRefreshLayout;
    /**
     * Backing list handed to TutorAdapter; after every change the adapter is redrawn from it with
     * notifyDataSetChanged.
     */
    private List<TutorInfoBean> mList = new ArrayList<>();
    /**
     * Placeholder row added when a header exists but no rows do; it is kept here so the click
     * handler can recognise it by reference.
     */
    private TutorInfoBean mTempBean;
    /**
     * Next page to request, starting at 1; each non-null reply increments it, so after the first
     * load it is 2 and loadMore asks for page 2.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Set by refresh and consumed by the next reply, which then drops old rows and headers before
     * adding the new ones.
     */
    private boolean isRefresh;

    public static TutorNoFocusFragment newInstance() {
        Bundle args = new Bundle();
        TutorNoFocusFragment fragment = new TutorNoFocusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.service_iv:
                ToastUtils.showShort("请联系客服...");
                break;
            case R.id.right_tv:
                TutorRecommendActivity.start(getContext());
                break;
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_tutor;
    }

    @Override
    protected void initView(View view) {
        // The right-hand text is blanked and given an image background so it acts as an icon
        // button.
        mTitleTv.setText(R.string.tutor_top_title);
        mRightTv.setText("");
        mRightTv.setBackgroundResource(R.mipmap.icon_recommend_tutor);

        mHeadView = new TutorRecommendHeadView(getContext());
        mAdapter = new TutorAdapter(mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setHasFixedSize(true);
        // This empty view is shown when mList has no rows; tapping it opens the same
        // recommendation screen as right_tv.
        mAdapter.setEmptyView(ViewEmpty.getEmpty(getContext(), R.string.tutor_empty_content,new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                TutorRecommendActivity.start(getContext());
            }
        }));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Only this first load passes true so the presenter shows a progress dialog; refresh and
        // loadMore pass false and rely on the pull header or footer instead.
        mPresenter.getFocusList(page,pageSize,true);
        mAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            TutorInfoBean infoBean = mList.get(position);
            // The placeholder row carries no tutor data, so taps on it are ignored.
            if (infoBean == mTempBean) {
                return;
            }
            TutorDetailActivity.start(TutorNoFocusFragment.this.getContext(),infoBean.getTutorId(),infoBean.isMaster());
        });

        mPullRefreshLayout.setEnableRefresh(true);
        mPullRefreshLayout.setEnableLoadMore(true);
        mPullRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mPullRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));

        mPullRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh();
        });
        mPullRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            Log.i("sulk", "加载更多");
            loadMore();
        });
        mServiceIv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading(int resId) {
        getProgressDialog(resId).show();
    }

    @Override
    public void hideLoading() {
        // The presenter calls this on both success and failure; finishing refresh and load-more
        // here closes whichever indicator is spinning.
        getProgressDialog().dismiss();
        mPullRefreshLayout.finishRefresh();
        mPullRefreshLayout.finishLoadMore();
    }

    @Override
    public void setFocusListCallBack(TutorModel model) {
        // A null reply leaves page unchanged, so the next loadMore asks for the same page again.
        if (model == null) {
            return;
        }
        page++;
        if (isRefresh) {
            isRefresh = false;
            // Rows and headers are dropped only when the reply to a refresh arrives, so the old
            // rows stay visible while that request is in flight.
            mAdapter.removeAllHeaderView();
            mList.clear();

        }
        if (model != null && model.getInfo() != null && mList != null && mAdapter != null) {
            boolean hasHeader = false;
            // The first master tutor becomes the header, and any existing header is removed first
            // so at most one is shown.
            if (model.getInfo().getMaster() != null && model.getInfo().getMaster().size() > 0) {
                mHeadView.setHeadViewText(model.getInfo().getMaster().get(0));
                mAdapter.removeAllHeaderView();
                mAdapter.addHeaderView(mHeadView.getView());
                hasHeader = true;
            } else {
                // Without master data the header is removed only if no rows remain, so a header
                // from an earlier page survives while pages are appended.
                if (mList.isEmpty()) {
                    mAdapter.removeAllHeaderView();
                }
            }
            // A missing or empty servant list is taken as the last page and turns load-more off
            // until refresh turns it back on.
            if (model.getInfo().getServant() == null || model.getInfo().getServant().isEmpty()) {
                mPullRefreshLayout.setEnableLoadMore(false);
            }
            if (model.getInfo().getServant() != null) {
                mList.addAll(model.getInfo().getServant());
            }
            if (mList.isEmpty()) {
                mHeadView.setSplitLayoutShow(false);
            } else {
                mHeadView.setSplitLayoutShow(true);
            }
            // 只有头部时添加一个占位项
            if (hasHeader && mList.isEmpty()) {
                // Example: a reply with one master and no servants leaves mList empty, so this one
                // temp bean is added and the list holds only the placeholder under the header.
                TutorInfoBean infoBean =new TutorInfoBean();
                infoBean.setTemp(true);
                mTempBean = infoBean;
                mList.add(infoBean);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            mPullRefreshLayout.setEnableLoadMore(false);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showFail(String message) {
        ToastUtils.showLong(message);
    }

    @Override
    public void clear() {
        // Empties the rows and resets paging right away; the presenter calls this just before
        // refresh when a follow, login or list-refresh event arrives.
        mList.clear();
        page = 1;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refresh() {
        // isRefresh is set before the request so that its reply replaces the list, and load-more
        // is re-enabled because an earlier last page may have turned it off.
        isRefresh = true;
        page = 1;
        mPullRefreshLayout.setEnableLoadMore(true);
        if (mPresenter != null) {
            mPresenter.getFocusList(page, pageSize, false);
        }
    }

    @Override
    public void setListByTag(ListByTagModel model) {

    }

    @Override
    public void setRecommendCaseList(RecommendCaseListModel model) {

    }

    /**
     * Requests the page stored in page, which the last successful reply already advanced; no
     * dialog is shown because the footer shows progress.
     */
    public void loadMore() {
        mPresenter.getFocusList(page, pageSize, false);

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
