/*
 * Shows a paged list of articles for one tag under a collapsing header that holds the tag name and
 * visitor count. initView reads the arguments, sets up the toolbar and list, wires pull-to-refresh
 * and load-more to refresh() and loadMore(), and asks the presenter for page 1. The presenter
 * answers through setArticleListBack, which advances page, replaces or extends mList, stops paging
 * on an empty page and swaps in the empty view. page and isRefresh are shared between the request
 * methods and that callback, so each response is read against the request state that was current
 * when it arrived.
 */
package com.renletix.healthcheckup.module.knowledge.detail;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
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

public class TagDetailFragment extends ClmFragment<TagDetailContract.Presenter> implements TagDetailContract.View {


    /**
     * Argument keys: newInstance writes them and initView reads them back.
     */
    public static final String KEY_ARTICLE_ID = "KEY_ARTICLE_ID";
    public static final String KEY_TAG_NAME = "KEY_TAG_NAME";
    public static final String KEY_VISITOR = "KEY_VISITOR";

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar_layout;
    @BindView(R.id.head_layout)
    FrameLayout head_layout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.root_layout)
    CoordinatorLayout root_layout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tag_tv)
    TextView tag_tv;
    @BindView(R.id.visitor_tv)
    TextView visitor_tv;
    @BindView(R.id.layout_empty)
    FrameLayout layout_empty;

    BaseQuickAdapter mAdapter;
    List<ArticleListBean> mList = new ArrayList<>();

    private String mArticleId = "";
    private String mTagName = "";
    private String mVisitor = "";

    /**
     * Next page number to request. It starts at 1, refresh() resets it, and setArticleListBack
     * increments it for every non-null response. For example, the first load asks for 1 and its
     * reply sets 2, so the next load-more asks for 2.
     */
    private int page = 1;
    private int pageSize = 10;

    /**
     * True between refresh() and the next response, so that response replaces mList instead of
     * appending to it.
     */
    private boolean isRefresh;

    /**
     * Values are passed as fragment arguments rather than constructor fields so they are still
     * there when the framework recreates the fragment.
     */
    public static TagDetailFragment newInstance(String articleId, String tagName, String visitor) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ARTICLE_ID, articleId);
        bundle.putString(KEY_TAG_NAME, tagName);
        bundle.putString(KEY_VISITOR, visitor);
        TagDetailFragment fragment = new TagDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_tag_detail;
    }

    @Override
    protected void initView(View rootView) {
        // getArguments() is null unless arguments were set, so this relies on the fragment being
        // built through newInstance.
        mArticleId = getArguments().getString(KEY_ARTICLE_ID);
        mTagName = getArguments().getString(KEY_TAG_NAME);
        mVisitor = getArguments().getString(KEY_VISITOR);
        StatusBarUtil.setTransparentForImageViewInFragment(getActivity(), mToolbar);
        initToolbar();

        // setArticleListBack mutates mList and then calls notifyDataSetChanged on this adapter.
        mAdapter = new KnowledgeListAdapter(mList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(manager);
        // Divider thickness is 1dp converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, DensityUtil.dip2px(getContext(), 1), 0xFFEFEFEF));
        mAdapter.notifyDataSetChanged();

        /**
         * 设置SmartRefreshLayout的属性
         */
        mSmartRefreshLayout.setEnableRefresh(true);
        // Load-more stays on until a page comes back empty; refresh() turns it back on.
        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Log.i("sulk", "加载更多");
                loadMore();
            }
        });

        tag_tv.setText(mTagName);
        visitor_tv.setText(mVisitor + "人来过");

        // First request: isRefresh is false and mList is empty, so the reply is simply appended.
        mPresenter.loadArticleListById(mArticleId, page, pageSize);
    }

    /**
     * The casts assume the host activity is an AppCompatActivity.
     */
    private void initToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Starts with a white back arrow, matching the expanded header.
        setToolbarCustomTheme(R.color.white);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });

        //设置CollapsingToolbarLayout折叠时标题文字的颜色
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(Color.BLACK);
        // verticalOffset is 0 when fully expanded and grows more negative while collapsing. With a
        // 400px head_layout the threshold is -200, so an offset of -250 switches to a black arrow,
        // the tag title and a light status bar, and -100 switches back.
        app_bar_layout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset <= -head_layout.getHeight() / 2) {//折叠超过头部一半
                    setToolbarCustomTheme(R.color.black);
                    mCollapsingToolbarLayout.setTitle(mTagName);
                    StatusBarUtil.setLightMode(getActivity());
                } else {
                    setToolbarCustomTheme(R.color.white);
                    StatusBarUtil.setDarkMode(getActivity());
                    mCollapsingToolbarLayout.setTitle(" ");
                }
            }
        });
    }

    /**
     * Tints the support library back-arrow drawable with the given colour resource and installs it
     * as the up indicator. It does nothing when the drawable or the action bar is null.
     */
    protected void setToolbarCustomTheme(int resId) {
        final Drawable upArrow = ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_material);
        if (upArrow != null) {
            upArrow.setColorFilter(ContextCompat.getColor(getContext(), resId), PorterDuff.Mode.SRC_ATOP);
            if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);
            }
        }
    }

    /**
     * Only prepares state here; the list itself is cleared when the response arrives, so old rows
     * stay visible until then.
     */
    public void refresh() {
        isRefresh = true;
        page = 1;
        mSmartRefreshLayout.setEnableLoadMore(true);
        if (mPresenter != null) {
            mPresenter.loadArticleListById(mArticleId, page, pageSize);
        }
    }

    /**
     * page already points one past the last loaded page, so no increment is needed here.
     */
    public void loadMore() {
        mPresenter.loadArticleListById(mArticleId, page, pageSize);
    }

    @Override
    public void showLoading(int resId) {
        // The presenter calls showLoading before each request and hideLoading after it succeeds or
        // fails.
        getProgressDialog(resId).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }


    @Override
    public void setArticleListBack(ArticleListModel articleListModel) {
        // A null model returns before finishRefresh and finishLoadMore, and page is left
        // unchanged.
        if (articleListModel == null) {
            return;
        }
        // Advances even when the page turns out to be empty, so after an empty page 3 the next
        // request would be page 4.
        page++;
        if (isRefresh) {
            mList.clear();
            isRefresh = false;
        }
        if (mList == null || mAdapter == null) {
            mSmartRefreshLayout.setEnableLoadMore(false);
        } else {
            // A null or empty page ends paging. The adapter is still notified so that a list
            // cleared by a refresh is redrawn as empty.
            if (articleListModel.getArticleList() == null || articleListModel.getArticleList().isEmpty()) {
                mSmartRefreshLayout.setEnableLoadMore(false);
                mAdapter.notifyDataSetChanged();
            } else {
                mList.addAll(articleListModel.getArticleList());
                mAdapter.notifyDataSetChanged();
            }
        }
        // Both are called because this one callback serves both the refresh and the load-more
        // gesture.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();

        // Checks after the update, so a refresh that returns nothing shows the empty layout.
        if (mList == null || mList.isEmpty()) {
            showEmpty(true);
        } else {
            showEmpty(false);
        }
    }

    private void showEmpty(boolean show) {
        if (show) {
            layout_empty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            layout_empty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }
}
