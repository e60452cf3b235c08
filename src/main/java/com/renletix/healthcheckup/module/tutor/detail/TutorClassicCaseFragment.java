/*
 * Shows a tutor's classic cases as a paged list with pull-to-refresh. initView reads the tutor id,
 * binds the adapter to mList and asks the presenter for the current page with a loading dialog. A
 * pull-down calls refresh, which resets page to 1 and marks the next result to replace the list. A
 * pull-up calls loadMore. Each non-null result moves page forward, and an empty result turns
 * load-more off.
 */
package com.renletix.healthcheckup.module.tutor.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.TutorRecommendAdapter;
import com.renletix.healthcheckup.bean.RecommendCaseListModel;
import com.renletix.healthcheckup.bean.TutorRecommendBean;
import com.renletix.healthcheckup.module.knowledge.detail.CaseDetailActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 导师-经典案例
 */
public class TutorClassicCaseFragment extends ClmFragment<TutorClassicCaseContract.Presenter> implements TutorClassicCaseContract.View {

    public final static String KEY_TUTOR_ID = "KEY_TUTOR_ID";
    RecyclerView mRecyclerView;
    SmartRefreshLayout mPullRefreshLayout;
    BaseQuickAdapter mAdapter;
    /**
     * The adapter reads this list directly, so changes to it appear after notifyDataSetChanged,
     * and item clicks look up entries in it by position.
     */
    private List<TutorRecommendBean> mList = new ArrayList<>();  // 推荐列表的数据源
    /**
     * The next page to request; refresh resets it to 1 and each non-null result adds one.
     */
    private int page = 1;
    private int pageSize = 10;
    private boolean isRefresh;
    private long tutorId;

    public static TutorClassicCaseFragment newInstance(long tutorId){
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_TUTOR_ID,tutorId);
        TutorClassicCaseFragment fragment = new TutorClassicCaseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_tutor_classic_case;
    }

    @Override
    protected void initView(View mainView) {
        // Needs arguments set by newInstance; if the key is absent, the tutor id read here is 0.
        tutorId = getArguments().getLong(KEY_TUTOR_ID);
        mAdapter = new TutorRecommendAdapter(mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setHasFixedSize(true);
        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.clm_layout_load_empty,null));
        mRecyclerView.setLayoutManager(layoutManager);  //设置管理布局的样式

        mRecyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayout.HORIZONTAL , DensityUtil.dp2px(1), 0xfff5f5f5));  //给管理布局添加分割线
        mRecyclerView.setAdapter(mAdapter);  //设置适配器
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final TutorRecommendBean bean = mList.get(position);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final TutorRecommendBean bean = mList.get(position);
                // The case id is turned into a string before it is passed to CaseDetailActivity
                // along with the case content.
                CaseDetailActivity.start(getContext(),bean.getId() + "",bean.getContent());
            }
        });

        // 下拉刷新,上拉加载更多
        mPullRefreshLayout.setEnableRefresh(true);
        // Load-more starts enabled; an empty page turns it off, and refresh turns it back on.
        mPullRefreshLayout.setEnableLoadMore(true);
        mPullRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mPullRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mPullRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });

        mPullRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                Log.i("sulk","加载更多");
                loadMore();
            }
        });
        // 获取经典案例页
        mPresenter.getRecommendCaseList(page,pageSize,tutorId,true);
    }

    @Override
    public void showLoading(int resId) {
        getProgressDialog(resId).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
        // Ending both animations here covers whichever gesture started the request, because the
        // presenter calls hideLoading on success and on failure.
        mPullRefreshLayout.finishRefresh();
        mPullRefreshLayout.finishLoadMore();
    }

    @Override
    public void setRecommendCaseList(RecommendCaseListModel model){
        // A null model leaves page, the list and the refresh flag unchanged, so the next request
        // asks for the same page again.
        if (model == null) return;
        // Example: after page 1 loads, page becomes 2, so the next pull-up asks for page 2.
        page++;
       // The list is cleared only when a result arrives, so after a failed refresh the old rows
       // stay and the flag stays set for the next reply.
       if (isRefresh){
           mList.clear();
           isRefresh = false;
       }
       if (mList != null && mAdapter != null){
           // A missing or empty case list means there are no more pages. The notify still runs, so
           // a refresh that returns nothing shows the empty view.
           if (model.getCaseList() == null || model.getCaseList().isEmpty()){
               mPullRefreshLayout.setEnableLoadMore(false);
               mAdapter.notifyDataSetChanged();
           }
           else {
               mList.addAll(model.getCaseList());
               mAdapter.notifyDataSetChanged();
           }
       }
       else {
           mPullRefreshLayout.setEnableLoadMore(false);
       }
    }


    /**
     * 刷新数据
     */
    public void refresh() {
        isRefresh = true;
        page = 1;
        mPullRefreshLayout.setEnableLoadMore(true);
        if (mPresenter != null){
            // false means the pull-down header shows progress instead of the progress dialog.
            mPresenter.getRecommendCaseList(page, pageSize,tutorId,false);
        }
    }

    public void loadMore() {
        // page does not change here; it moves forward only when the result arrives, so a failed
        // load-more asks for the same page again.
        mPresenter.getRecommendCaseList(page, pageSize, tutorId,false);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
