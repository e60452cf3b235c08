/*
 * Shows a user's album images in a three-column grid with pull-to-refresh and load-more paging.
 * initView reads the user id from the arguments set by newInstance and asks the presenter for page
 * 1. Each response arrives in setAlbumListCallBack, which fills the shared mList that the adapter
 * renders, advances page and stops both pull indicators. refresh and loadMore make the same
 * presenter call. refresh differs only in resetting page and flagging the next response to replace
 * the list instead of appending to it.
 */
package com.renletix.healthcheckup.module.dynamic.list;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.dynamic.adapter.AlbumListImageAdapter;
import com.renletix.healthcheckup.module.dynamic.bean.AlbumListModel;
import com.renletix.healthcheckup.module.dynamic.bean.NewsFeedAlbumVOS;
import com.renletix.healthcheckup.module.photo.NewsFeedDragActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class AlbumListFragment extends ClmFragment<AlbumListContract.Presenter> implements AlbumListContract.View {
    @BindView(R.id.pull_refresh_layout)
    SmartRefreshLayout mPullRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    BaseQuickAdapter mAdapter;

    /**
     * Backing list given to the adapter when it is built. It is changed in place and never
     * reassigned here, so the adapter always renders it, and the click handler's cast to ArrayList
     * matches the declared instance.
     */
    List<NewsFeedAlbumVOS> mList = new ArrayList<>();
    private long userId;

    private long page = 1;// 页码
    private long pageSize = 20;// 每页大小
    private boolean isRefresh = false;


    public static AlbumListFragment newInstance(long userId) {
        Bundle bundle = new Bundle();
        bundle.putLong("KEY_USER_ID", userId);
        AlbumListFragment fragment = new AlbumListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showLoading(int loadingText) {
        getProgressDialog(loadingText).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }


    @Override
    public void setAlbumListCallBack(AlbumListModel model) {
        if (model == null) {
            return;
        }
        // page advances on every non-null response, empty ones included. Example: the first load
        // asks for page 1, this makes it 2, and the next loadMore asks for page 2 with 20 items.
        page++;
        // Old items are cleared only once refreshed data arrives, so the grid keeps showing them
        // while the refresh is in flight.
        if (isRefresh) {
            mList.clear();
            isRefresh = false;
        }
        if (mList == null || mAdapter == null) {
            mPullRefreshLayout.setEnableLoadMore(false);
        } else {
            // An empty or missing album list is taken as the end of the data and switches load
            // more off. Only refresh turns it back on.
            if (model == null || model.getAlbumList() == null || model.getAlbumList().isEmpty()) {
                mPullRefreshLayout.setEnableLoadMore(false);
                mAdapter.notifyDataSetChanged();
            } else {
                mList.addAll(model.getAlbumList());
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
        // Both indicators are stopped because a response does not record whether a refresh or a
        // load more started it.
        mPullRefreshLayout.finishLoadMore();
        mPullRefreshLayout.finishRefresh();
    }

    @Override
    protected void initView(View view) {
        userId = getArguments().getLong("KEY_USER_ID");

        mAdapter = new AlbumListImageAdapter(mList);
        GridLayoutManager gridLayoutManager= new GridLayoutManager(view.getContext(),3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mList != null && !mList.isEmpty()) {
                    NewsFeedDragActivity.start(getContext(),(ArrayList<NewsFeedAlbumVOS>)mList,position);
                }
            }
        });
        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.clm_layout_table_empty,null));
        // The first request is sent while isRefresh is still false, so its response is appended to
        // the empty list.
        mPresenter.loadAlbumList(page, pageSize,userId);
        mPullRefreshLayout.setEnableRefresh(true);
        mPullRefreshLayout.setEnableLoadMore(true);
        mPullRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mPullRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mPullRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Log.i("AppDebug", "加载更多");
                refresh();
            }
        });
        mPullRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                Log.i("AppDebug", "加载更多");
                loadMore();
            }
        });
    }

    /**
     * Sets page back to 1 and re-enables load more, which an earlier empty page may have disabled.
     */
    public void refresh() {
        isRefresh = true;
        page = 1;
        mPullRefreshLayout.setEnableLoadMore(true);
        if (mPresenter != null) {
            mPresenter.loadAlbumList(page, pageSize,userId);
        }
    }

    /**
     * Sends whatever page setAlbumListCallBack last advanced to. The counter moves only when a
     * response arrives.
     */
    public void loadMore() {
        mPresenter.loadAlbumList(page, pageSize,userId);
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_album_list;
    }
}
