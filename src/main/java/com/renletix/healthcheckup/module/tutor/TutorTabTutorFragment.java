/*
 * Shows the user's followed tutors as a paged list under a header card for the master tutor, as
 * the view side of the tutor contract. initView builds the adapter with an empty view, wires
 * pull-to-refresh and load-more, and requests the first focus page. Every response comes back
 * through setFocusListCallBack, which rebuilds the header, appends the servant tutors and chooses
 * between the empty layout and the list. page and isRefresh hold the paging state shared by
 * refresh, loadMore and the callback, and clear resets both the list and the page.
 */
package com.renletix.healthcheckup.module.tutor;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.TutorAdapter;
import com.renletix.healthcheckup.bean.ListByTagModel;
import com.renletix.healthcheckup.bean.RecommendCaseListModel;
import com.renletix.healthcheckup.bean.TutorInfoBean;
import com.renletix.healthcheckup.bean.TutorModel;
import com.renletix.healthcheckup.module.tutor.detail.TutorDetailActivity;
import com.renletix.healthcheckup.module.tutor.radar.MatchingTutorActivity;
import com.renletix.healthcheckup.module.tutor.recommend.TutorRecommendActivity;
import com.renletix.healthcheckup.module.tutor.view.TutorRecommendHeadView;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.view.ViewEmpty;

import java.util.ArrayList;
import java.util.List;

public class TutorTabTutorFragment extends ClmFragment<TutorContract.Presenter> implements TutorContract.View {


    RecyclerView mRecyclerView;

    BaseQuickAdapter mAdapter;

    /**
     * Shared with TutorAdapter; it may hold one placeholder row marked temp when only a master
     * tutor exists.
     */
    private List<TutorInfoBean> mList = new ArrayList<TutorInfoBean>();
    /**
     * Next focus page to request; advances on every non-null response and returns to 1 on refresh
     * or clear.
     */
    private int page = 1;
    private int pageSize = 10;


    SmartRefreshLayout mPullRefreshLayout;



    /**
     * Tells the next response to drop the old header and rows before adding new ones.
     */
    private boolean isRefresh;


    LinearLayout mEmptyLayout;

    TutorRecommendHeadView mHeadView;


    public static TutorTabTutorFragment newInstance() {
        Bundle args = new Bundle();
        TutorTabTutorFragment fragment = new TutorTabTutorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The search button and right_tv both open tutor matching; btn_ask_services has no action
     * here.
     */
    public void onViewClick(View view) {

        switch (view.getId()) {

            case R.id.btn_search_tutor:

                MatchingTutorActivity.start(getContext());

                break;
            case R.id.right_tv:
                MatchingTutorActivity.start(getContext());
                break;
            case R.id.btn_ask_services:

                break;

        }

    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_tab_tutor;
    }

    @Override
    protected void initView(View view) {

        // The header view is created once and reused; responses only change its text and reattach
        // it.
        mHeadView = new TutorRecommendHeadView(getContext());

        mAdapter = new TutorAdapter(mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setHasFixedSize(true);
        // The adapter's empty view opens the recommend screen when its action is clicked.
        View emptyView = ViewEmpty.getEmpty(getContext(), R.string.tutor_empty_content, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TutorRecommendActivity.start(getContext());
            }
        });
        mAdapter.setEmptyView(emptyView);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        mPresenter.getFocusList(page, pageSize, true);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Placeholder rows have no tutor to open, so clicks on them return early.
                TutorInfoBean item = mList.get(position);
                if (item.isTemp()) {
                    return;
                }
                TutorDetailActivity.start(getContext(), item.getTutorId(), item.isMaster());

            }

        });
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
                Log.i("sulk", "加载更多");
                loadMore();
            }
        });
    }

    @Override
    public void showLoading(int res) {
        getProgressDialog(res).show();
    }

    @Override
    public void hideLoading() {
        // Stops both the refresh and the load-more indicators along with the progress dialog.
        getProgressDialog().dismiss();
        mPullRefreshLayout.finishRefresh();
        mPullRefreshLayout.finishLoadMore();
    }

    @Override
    public void setFocusListCallBack(TutorModel data) {

        // A null response changes nothing, not even page.
        if (data == null) {
            return;
        }

        // Page advances before anything else, even when info turns out to be missing below.
        // Example: refresh sends page 1, this line sets page to 2, and loadMore then asks for page
        // 2.
        page++;
        if (isRefresh) {
            isRefresh = false;
            // The header and rows are dropped only when the refreshed data arrives, so the old
            // content stays visible meanwhile.
            mAdapter.removeAllHeaderView();
            mList.clear();
        }

        // Missing info ends pagination and just redraws whatever the list already holds.
        if (data == null || data.getInfo() == null || mList == null || mAdapter == null) {
            mPullRefreshLayout.setEnableLoadMore(false);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            return;
        }

        boolean isMaster = false;
        // The first master entry fills the shared header view, which is removed and then re-added
        // so that it appears exactly once.
        if (data.getInfo().getMaster() != null && data.getInfo().getMaster().size() > 0) {
            isMaster = true;
            mHeadView.setHeadViewText(data.getInfo().getMaster().get(0));
            mAdapter.removeAllHeaderView();
            mAdapter.addHeaderView(mHeadView.getView());
        } else {
            // Without a master, the header is removed only while the list is empty, so on later
            // pages the header from page 1 survives.
            if (mList.isEmpty()) {
                mAdapter.removeAllHeaderView();
            }
        }

        // A missing or empty servant page is treated as the last page.
        if (data.getInfo().getServant() == null || data.getInfo().getServant().isEmpty()) {
            mPullRefreshLayout.setEnableLoadMore(false);
        }

        if (data.getInfo().getServant() != null) {
            mList.addAll(data.getInfo().getServant());
        }
        // The split section of the header shows only when real rows exist, and this check runs
        // before the placeholder is added. Example: a master with no servants leaves the list
        // empty here, so the split hides; then one temp row is added and the list becomes visible.
        if (mList.isEmpty()) {
            mHeadView.setSplitLayoutShow(false);
        } else {
            mHeadView.setSplitLayoutShow(true);
        }

        // Placeholder row so the master header stays visible when there are no other tutors
        if (isMaster && mList.isEmpty()) {

            TutorInfoBean item = new TutorInfoBean();
            item.setTemp(true);
            mList.add(item);
        }

        // The fragment's own empty layout and the list are switched against each other.
        if (mList.isEmpty()) {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }

        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void showFail(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void clear() {
        mList.clear();
        page = 1;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setListByTag(ListByTagModel model) {


    }

    @Override
    public void setRecommendCaseList(RecommendCaseListModel model) {

    }

    @Override
    public void refresh() {
        isRefresh = true;
        page = 1;
        // Load-more is turned back on because a short page may have disabled it.
        mPullRefreshLayout.setEnableLoadMore(true);
        if (mPresenter != null) {

            mPresenter.getFocusList(page, pageSize, false);
        }
    }

    /**
     * Asks for the page left by the last response; with isRefresh false, the new rows are
     * appended.
     */
    public void loadMore() {
        mPresenter.getFocusList(page, pageSize, false);

    }


    @Override
    public void onResume() {
        super.onResume();
    }



}
