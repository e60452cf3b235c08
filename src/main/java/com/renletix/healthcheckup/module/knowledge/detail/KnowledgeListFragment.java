/*
 * Shows a paged, pull-to-refresh list of articles for the id passed in the fragment's arguments,
 * and opens an article's detail screen when a row or a child view of a row is tapped. initView
 * reads the id, wires the adapter and the refresh layout, and asks the presenter for the first
 * page. refresh and loadMore ask for pages again, and the presenter answers through
 * setArticleListBack, which adds the rows and advances the page counter. The page, isRefresh and
 * mList fields are shared between the request and answer paths, so a refresh clears the old rows
 * only when its answer arrives.
 */
package com.renletix.healthcheckup.module.knowledge.detail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.knowledge.detail.adapter.KnowledgeListAdapter;
import com.renletix.healthcheckup.module.knowledge.detail.bean.ArticleListBean;
import com.renletix.healthcheckup.module.knowledge.detail.bean.ArticleListModel;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.DensityUtil;
import com.renletix.healthcheckup.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeListFragment extends ClmFragment<KnowledgeListContract.Presenter> implements KnowledgeListContract.View {

    /**
     * Bundle key the caller must fill: initView reads it through getArguments(), so the fragment
     * has to be created with an arguments bundle or initView fails.
     */
    public static final String KEY_ARTICLE_ID = "KEY_ARTICLE_ID";
    /**
     * These three views are assigned by KnowledgeListFragment_ViewBinding and set back to null by
     * its unbind, so they are usable only between those two calls.
     */
    SmartRefreshLayout mSmartRefreshLayout;
    RecyclerView mRecyclerView;
    FrameLayout layout_empty;

    /**
     * The adapter is built over this same list, so rows are changed in place here and then
     * announced with notifyDataSetChanged; the click listeners index it by adapter position.
     */
    List<ArticleListBean> mList = new ArrayList<>();

    BaseQuickAdapter mAdapter;

    private String articleId;

    /**
     * Next page to request, starting at 1. Each non-null answer increments it and refresh resets
     * it: the first load asks for page 1, its answer moves this to 2, and the next loadMore asks
     * for page 2.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Set by refresh and consumed by the next non-null answer, which clears the list before adding
     * rows.
     */
    private boolean isRefresh;


    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initView(View view) {
        articleId = getArguments().getString(KEY_ARTICLE_ID);

        mAdapter = new KnowledgeListAdapter(mList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setHasFixedSize(true);
        // The placeholder stays visible until an answer brings at least one row.
        showEmpty(true);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(manager);
        int color = 0xffefefef;
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, DensityUtil.dip2px(getContext(), 1), color));

        mAdapter.notifyDataSetChanged();


        // Both listeners open the same detail screen; id and sharePeople are turned into strings
        // by concatenation with an empty string.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArticleListBean listBean = mList.get(position);
                ArticleDetailActivity.start(getContext(), listBean.getId() + "", listBean.getTitle(), listBean.getSharePeople() + "");
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ArticleListBean listBean = mList.get(position);
                ArticleDetailActivity.start(getContext(), listBean.getId() + "", listBean.getTitle(), listBean.getSharePeople() + "");
            }
        });

        // Pulling down runs refresh and pulling up runs loadMore, through the listeners set below.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                Log.i("sulk", "加载更多");
                loadMore();
            }
        });


        // First request, with page still 1.
        mPresenter.loadArticleListById(articleId, page, pageSize);
    }


    public void refresh() {
        isRefresh = true;
        page = 1;
        // Load more is turned back on because an earlier empty page may have disabled it.
        mSmartRefreshLayout.setEnableLoadMore(true);

        if (mPresenter != null) {
            mPresenter.loadArticleListById(articleId, page, pageSize);
        }
    }


    /**
     * Requests the current value of page, which the previous answer has already advanced.
     */
    public void loadMore() {
        mPresenter.loadArticleListById(articleId, page, pageSize);
    }

    @Override
    public void setArticleListBack(ArticleListModel articleListModel) {
        // A null model changes nothing here; the indicators are closed by hideLoading, which the
        // presenter calls before this method.
        if (articleListModel == null) return;

        // The page advances even when the answer is empty.
        page++;
        // Clearing here, not in refresh, keeps the old rows on screen until the new first page
        // arrives.
        if (isRefresh) {
            mList.clear();
            isRefresh = false;
        }

        if (mList == null || mAdapter == null) {
            mSmartRefreshLayout.setEnableLoadMore(false);
        } else {
            // Only an empty or missing page stops paging. For example, with 23 articles and
            // pageSize 10, page 3 returns 3 rows and paging stays on; page 4 returns none and
            // disables load more.
            if (articleListModel.getArticleList() == null || articleListModel.getArticleList().isEmpty()) {
                mSmartRefreshLayout.setEnableLoadMore(false);
                mAdapter.notifyDataSetChanged();
            } else {
                mList.addAll(articleListModel.getArticleList());
                mAdapter.notifyDataSetChanged();
            }
        }

        // Both indicators are finished because this method does not know which gesture started the
        // request.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();

        if (mList == null || mList.isEmpty()) {
            showEmpty(true);

        } else {
            showEmpty(false);
        }

    }


    /**
     * Swaps visibility so that exactly one of the placeholder and the list is shown.
     */
    private void showEmpty(boolean show) {
        if (show) {
            layout_empty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            layout_empty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void hideLoading() {
        // The null check covers calls that arrive after unbind has cleared the view fields.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Does nothing; progress is shown only by the refresh layout's own header and footer.
     */
    @Override
    public void showLoading(int loading) {

    }
}
