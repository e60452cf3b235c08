/*
 * A pull-to-refresh list fragment that drives a SwipeRefreshLayout and a RecyclerView backed by
 * BaseQuickAdapter through the presenter's doRefresh and doLoadMoreData. Layout ids, empty views
 * and the refresh interval come from the shared ClmMvpConfig. The first load comes from the lazy
 * fetchData, which clears the list and shows the loading view. Later refreshes from resume,
 * visibility changes or callers go through onRefresh, which skips the work while loading, hidden
 * or inside the interval. The presenter answers through onLoadSuccess or onLoadFailure, which
 * update the adapter, switch the controls and clear mLoading.
 */
package com.renletix.healthcheckup.mvp;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.renletix.healthcheckup.mvp.config.ClmMvpConfig;
import com.renletix.healthcheckup.mvp.config.ListViewConfig;

import java.util.List;

public abstract class ClmListFragment<T extends IClmListPresenter> extends ClmLazyLoadFragment<T>
        implements IClmListView<T>, BaseQuickAdapter.RequestLoadMoreListener {

    public static final String TAG = ClmListFragment.class.getSimpleName();

    protected SwipeRefreshLayout    mSwipeRefreshLayout;
    protected RecyclerView          mRecyclerView;

    protected BaseQuickAdapter      mAdapter;
    //数据为空的时候,显示的View
    private View                    mNoDataView;
    //加载失败的时候显示的View
    private View                    mErrorView;
    //加载数据的时候显示的View
    private View                    mLoadingView;

    /**
     * True from the moment a refresh or load-more request is sent until onLoadSuccess or
     * onLoadFailure reports back, so refreshes cannot overlap.
     */
    private boolean                 mLoading;
    //是否强制刷新
    protected boolean                 mIsForce = true;
    //Activity前后台状态
    private boolean                 mIsActivityForeground = true;

    //最后刷新时间
    private long                    mLastRefreshTime;

    @Override
    public void onStart() {
        super.onStart();
        mIsActivityForeground = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // While the first fetch is still running, mLoading makes onRefresh return early, so
        // resuming does not start a second load.
        onRefresh(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsActivityForeground = false;
    }

    private ListViewConfig getConfig() {
        return ClmMvpConfig.getInstance().getDefaultListViewConfig();
    }

    @Override
    protected int attachLayoutId() {
        return getConfig().getListFragmentLayoutId();
    }

    protected int attachSwipeRefreshLayoutId() {
        return getConfig().getSwipeRefreshViewId();
    }

    protected int attachRecyclerViewId() {
        return getConfig().getRecyclerViewId();
    }

    /**
     * Set NoDataView.
     *
     * @return NoDataView
     */
    protected View setNoDataView( ViewGroup parentView ) {
        return getActivity().getLayoutInflater().inflate(getConfig().getNoDataViewLayoutId(), parentView, false);
    }

    /**
     * Get No Data View.
     *
     * @return No Data View
     */
    public View getNoDataView() {
        return mNoDataView;
    }

    /**
     * Set NoDataViewTip.
     *
     * @param text tip message
     */
    public void setNoDataViewTip( int text ) {
        setNoDataViewTip(getConfig().getNoDataViewTipViewId(), text);
    }


    /**
     * Set NoDataViewTip.
     *
     * @param text tip message
     */
    public void setNoDataViewTip( CharSequence text ) {
        setNoDataViewTip(getConfig().getNoDataViewTipViewId(), text);
    }


    /**
     * Set NoDataViewTip.
     *
     * @param tipId tip id
     * @param text  tip message
     */
    public void setNoDataViewTip( int tipId, CharSequence text ) {
        // Throws if called before initView has created the empty views.
        if (mNoDataView == null) {
            throw new NullPointerException(TAG + " can't find NoDataView!");
        }

        TextView tipView = (TextView) mNoDataView.findViewById(tipId);
        if (tipView == null) {
            throw new NullPointerException(TAG + " can't find NoDataView's tipView!");
        }

        tipView.setText(text);
    }

    /**
     * Set NoDataViewTip.
     *
     * @param tipId tip id
     * @param text  tip message
     */
    public void setNoDataViewTip( int tipId, int text ) {
        if (mNoDataView == null) {
            throw new NullPointerException(TAG + " can't find NoDataView!");
        }

        TextView tipView = (TextView) mNoDataView.findViewById(tipId);
        if (tipView == null) {
            throw new NullPointerException(TAG + " can't find NoDataView's tipView!");
        }

        tipView.setText(text);
    }

    /**
     * Set NoDataViewIcon.
     *
     * @param id icon id
     */
    public void setNoDataViewIcon( int id ) {
        setNoDataViewIcon(getConfig().getNoDataViewIconViewId(), id);
    }

    /**
     * Set NoDataViewIcon.
     *
     * @param jyId icon id
     * @param id   icon drawable
     */
    public void setNoDataViewIcon( int jyId, int id ) {
        if (mNoDataView == null) {
            throw new NullPointerException(TAG + " can't find NoDataView!");
        }

        ImageView iconView = (ImageView) mNoDataView.findViewById(jyId);
        if (iconView == null) {
            throw new NullPointerException(TAG + " can't find NoDataView's iconView!");
        }

        iconView.setImageResource(id);
    }

    /**
     * Set ErrorView.
     *
     * @return ErrorView
     */
    protected View setErrorView( ViewGroup parentView ) {
        // Tapping the error view retries with a full load that shows the loading view.
        View errorView = getActivity().getLayoutInflater().inflate(getConfig().getErrorViewLayoutId(), parentView, false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                onLoadData();
            }
        });

        return errorView;
    }

    /**
     * Set LoadingView.
     *
     * @return LoadingView
     */
    protected View setLoadingView( ViewGroup parentView ) {
        return getActivity().getLayoutInflater().inflate(getConfig().getLoadingViewLayoutId(), parentView, false);
    }

    /**
     * Set LoadMoreView.
     *
     * @return LoadMoreView
     */
    protected LoadMoreView setLoadMoveView() {
        return getConfig().getLoadMoreView();
    }

    @Override
    protected void initView( View view ) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(attachSwipeRefreshLayoutId());
        mRecyclerView = (RecyclerView) view.findViewById(attachRecyclerViewId());

        // Both views must exist in the layout from attachLayoutId; subclasses can change their ids
        // by overriding the attach methods.
        if (mSwipeRefreshLayout == null) {
            throw new NullPointerException(TAG + " can't find SwipeRefreshLayout!");
        }

        if (mRecyclerView == null) {
            throw new NullPointerException(TAG + " can't find RecyclerView!");
        }

        initSwipeLayout();

        initRecyclerView();

        initOtherViews();
    }

    @Override
    public void setUserVisibleHint( boolean isVisibleToUser ) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs after the lazy-load check in super; if the view does not exist yet, onRefresh
        // returns early because mIsViewInitiated is false.
        onRefresh(false);
    }

    @Override
    public void onHiddenChanged( boolean hidden ) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onRefresh(false);
        }
    }

    private void initSwipeLayout() {
        //init swipe layout
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onMyRefresh();
            }
        });

        // The color is read from the resource id given in the config.
        mSwipeRefreshLayout.setColorSchemeColors(getContext().getResources().getColor(getConfig().getSchemeColorId()));
    }

    private void initRecyclerView() {
        mAdapter = createAdapter();

        //init recycler view
        mAdapter.setOnItemClickListener(setOnItemClickListener());
        mAdapter.setOnItemLongClickListener(setOnItemLongClickListener());
        mAdapter.setOnItemChildClickListener(setOnItemChildClickListener());
        mAdapter.setOnItemChildLongClickListener(setOnItemChildLongClickListener());
        mAdapter.setLoadMoreView(setLoadMoveView());
        // The adapter sends load-more requests for this RecyclerView to the fragment itself,
        // through onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initOtherViews() {
        // The three views use the RecyclerView's parent only for layout params and are not
        // attached to it; the adapter later shows one of them as its empty view.
        mNoDataView = setNoDataView((ViewGroup) mRecyclerView.getParent());
        mErrorView = setErrorView((ViewGroup) mRecyclerView.getParent());
        mLoadingView = setLoadingView((ViewGroup) mRecyclerView.getParent());
    }

    /**
     * hasParentFragmentHidden.
     * @return true if any parent fragment is hidden or not visible to the user
     */
    private boolean hasParentFragmentHidden() {
        Fragment fragment = this.getParentFragment();
        while (fragment != null) {
            // The fragment counts as hidden if any ancestor is hidden or has a false visible hint,
            // even when its own state says it is visible.
            if (fragment.isHidden() || !fragment.getUserVisibleHint()) {
                return true;
            }
            fragment = fragment.getParentFragment();
        }
        return false;
    }

    /**
     * Refresh data.
     */
    private void onMyRefresh() {
        //如果正在加载中, 下拉刷新无效（处理快速下拉引起的刷新）
        if (mLoading) {
            // Swipe gestures during a running request are ignored; onCompleted stops the swipe
            // spinner later.
            return;
        }

        //初始化状态
        mLoading = true;
        mIsForce = false;
        // Load-more stays off during a refresh so the footer cannot ask for a page of the list
        // that is being replaced.
        mAdapter.setEnableLoadMore(false);

        mPresenter.doRefresh();
    }

    /**
     * 完成下拉刷新和上拉加载
     */
    private void onCompleted() {
        // Called at the end of both the success and the failure path, so every request finishes
        // with mLoading set to false.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        mLoading = false;
    }

    /**
     * View 实现
     *
     * @param datas
     * @param totalCount
     * @param isLoadMore
     */
    @Override
    public void onLoadSuccess( List<?> datas, int totalCount, boolean isLoadMore ) {
        if (isLoadMore == false) {
            mLastRefreshTime = System.currentTimeMillis();//记录最后加载时间
            mAdapter.setNewData(datas);
        } else {
            mAdapter.addData(datas);
        }

        //总数量小于 或 等于 Adapter 的 Item 数量时候, 表示FooterView不需要显示啦呢
        if (totalCount <= mAdapter.getData().size()) {
            mAdapter.loadMoreEnd(!isLoadMore);
        } else {
            mAdapter.loadMoreComplete();
        }

        //如果数据集合为空,则显示NodataView
        if (mAdapter.getData().size() <= 0) {
            // Only an empty result installs the no-data view, replacing the loading view that
            // onLoadData set.
            mAdapter.setEmptyView(mNoDataView);
        }

        if (mAdapter.isLoadMoreEnable() == false) {
            mAdapter.setEnableLoadMore(true);
        }

        if (mSwipeRefreshLayout.isEnabled() == false) {
            mSwipeRefreshLayout.setEnabled(true);
        }

        onCompleted();
    }

    @Override
    public void onLoadFailure() {

        // With no items, the error view replaces the list and both swipe and load-more are turned
        // off, so tapping the error view is the only way to retry; with items shown, only the
        // load-more footer reports the failure.
        if (mAdapter.getData().size() <= 0) {
            mAdapter.setEmptyView(mErrorView);
            if (mAdapter.isLoadMoreEnable()) {
                mAdapter.setEnableLoadMore(false);
            }

            if (mSwipeRefreshLayout.isEnabled()) {
                mSwipeRefreshLayout.setEnabled(false);
            }
        } else {
            mAdapter.loadMoreFail();

            if (mAdapter.isLoadMoreEnable() == false) {
                mAdapter.setEnableLoadMore(true);
            }

            if (mSwipeRefreshLayout.isEnabled() == false) {
                mSwipeRefreshLayout.setEnabled(true);
            }
        }

        onCompleted();
    }

    @Override
    public void fetchData() {
        onLoadData();
    }

    @Override
    public void onLoadData() {
        //初始化状态
        mLoading = true;
        mIsForce = false;
        // Full load: swipe and load-more are turned off and the list is cleared, so the loading
        // view shows until the presenter answers.
        mSwipeRefreshLayout.setEnabled(false);
        mAdapter.setEnableLoadMore(false);

        //清除数据
        mAdapter.setNewData(null);
        mAdapter.setEmptyView(mLoadingView);

        mPresenter.doRefresh();
    }

    /*
     * 外部调用刷新
     *
     * @param isForce 是否强制刷新
     */
    @Override
    public void onRefresh( boolean isForce ) {
        if (isForce)
            mIsForce = isForce;

        //数据没准备好,界面没准备好,界面对用户不可见,则不刷新
        if (!mIsViewInitiated || !mIsDataInitiated || !mIsActivityForeground || mLoading) {
            return;
        }
        if (isHidden() || !getUserVisibleHint() || hasParentFragmentHidden()) {
            return;
        }

        //如果刷新间隔小于配置间隔,则不执行刷新
        if (!mIsForce && System.currentTimeMillis() - mLastRefreshTime < getConfig().getRefreshInterval()) {
            return;
        }

        //有缓存显示不显示加载框
        if (!mIsForce && mAdapter.getData().size() > 0) {
            if (mSwipeRefreshLayout.isEnabled() == false) {
                mSwipeRefreshLayout.setEnabled(true);
            }

            if (mSwipeRefreshLayout.isRefreshing() == false) {
                mSwipeRefreshLayout.setRefreshing(true);
            }

            //位置大于5,则设置当前显示的位置为5
            if (((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition() > 5) {
                mRecyclerView.scrollToPosition(5);
            }

            mRecyclerView.smoothScrollToPosition(0);
            onMyRefresh();
        }
        //没有缓存显示加载框
        else {
            onLoadData();
        }
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        //初始化状态
        mLoading = true;
        // Swipe is turned off during load-more so a pull cannot start a refresh; onLoadSuccess
        // turns it back on, and so does onLoadFailure when items are shown.
        mSwipeRefreshLayout.setEnabled(false);

        // The current item count serves as the offset; with 20 items loaded, for example, the
        // request asks for the page that starts at 20.
        mPresenter.doLoadMoreData(mAdapter.getData().size());

    }

    /**
     * Returning null leaves the adapter without this listener; subclasses override these hooks to
     * attach one.
     */
    protected BaseQuickAdapter.OnItemClickListener setOnItemClickListener() {
        return null;
    }

    protected BaseQuickAdapter.OnItemLongClickListener setOnItemLongClickListener() {
        return null;
    }

    protected BaseQuickAdapter.OnItemChildClickListener setOnItemChildClickListener() {
        return null;
    }

    protected BaseQuickAdapter.OnItemChildLongClickListener setOnItemChildLongClickListener() {
        return null;
    }
}
