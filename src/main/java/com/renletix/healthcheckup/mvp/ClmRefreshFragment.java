/*
 * Runs a pull-to-refresh screen whose content area holds four stacked state views (loading,
 * content, error, no data) and shows only one at a time. initView finds the SwipeRefreshLayout and
 * the container by ids from the shared RefreshViewConfig, then inflates the state views and adds
 * them. onActivityCreated then starts onLoadData, which shows the loading view and calls the
 * presenter's doRefresh. The presenter answers through onRefreshSuccess or onRefreshFailure, which
 * pick the visible view, switch the swipe gesture on or off and clear the shared mLoading flag.
 * onLoadData and onRefresh use mSwipeRefreshLayout, so initView must have run first.
 */
package com.renletix.healthcheckup.mvp;

import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renletix.healthcheckup.mvp.config.ClmMvpConfig;
import com.renletix.healthcheckup.mvp.config.RefreshViewConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * SwipeRefreshLayout +  NoDataView + ErrorView + LoadingView + ContentView
 * <p>
 * 如果需要 SwipeRefreshLayout + NoDataView/ErrorView/LoadingView/ContentView 结构可以继承此类
 * <p>
 * 也可以不继承，直接在布局里面的 ContentContainer（如果没找到建议上面包一层FrameLayout） 中添加 ContentView ，
 * <p>
 * 只需要控制显示隐藏NoDataView/ErrorView/LoadingView/ContentView，并控制加载方法（doRefresh())即可
 * <p>
 * 也不需要 SwipeRefreshLayout 下拉刷新功能的 NoDataView + ErrorView + LoadingView + ContentView 结构，
 * <p>
 * 直接将 ContentView 作为布局即可，但还是需要控制显示状态
 * <p>
 * 如果你的ContentView 不需要 SwipeRefreshLayout的下拉刷新功能 ，可以继承 ClmFragment
 */

public abstract class ClmRefreshFragment<T extends IClmRefreshPresenter> extends ClmFragment<T> implements IClmRefreshView<T> {

    /**
     * Prefix for the messages of the NullPointerExceptions thrown when a required view cannot be
     * found.
     */
    public static final String TAG = ClmRefreshFragment.class.getSimpleName();
    /**
     * Enabled after a successful load; disabled during onLoadData and after a failure, so pulling
     * to refresh works only while the content or no-data view is shown.
     */
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Created once in initOtherViews and kept for the fragment's view lifetime; all four are null
     * until then.
     */
    private View mNoDataView, mErrorView, mLoadingView, mContentView;
    /**
     * All four state views are added to this container at full size, stacked on top of each other.
     */
    protected FrameLayout mContentContainer;
    //正在刷新
    private boolean mLoading;
    //管理4种视图的容器
    private List<View> mContentViews = new ArrayList<>();


    /**
     * The first load starts here, so the views from initView must already exist.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onLoadData();
    }

    /**
     * Read on every call, so a RefreshViewConfig registered through Builder.build before this
     * fragment inflates its layout changes its layout and ids; with none registered, ClmMvpConfig
     * builds a default one.
     */
    private RefreshViewConfig getConfig() {
        return ClmMvpConfig.getInstance().getDefaultRefreshViewConfig();
    }


    /**
     * This layout must contain both the SwipeRefreshLayout id and the container id below, or
     * initView throws.
     */
    @Override
    protected int attachLayoutId() {
        return getConfig().getRefreshFragmentLayoutId();
    }

    /**
     * SwipeRefreshLayout id
     */
    protected int attachSwipeRefreshLayoutId() {
        // Subclasses can override this to use another id; initSwipeLayout looks it up in the
        // inflated layout.
        return getConfig().getSwipeRefreshViewId();
    }

    /**
     * ContentContainer id
     */
    protected int attachContentContainerId() {
        // The view with this id must be a FrameLayout, because initOtherViews casts it.
        return getConfig().getContentContainerViewId();
    }

    /**
     * 设置ContentView
     */
    public abstract View setContentView();


    /**
     * 设置NoDataView
     */
    protected View setNoDataView() {
        // Inflated with a null parent, so the root's XML layout params are dropped and
        // addOtherView falls back to MATCH_PARENT.
        return getActivity().getLayoutInflater().inflate(getConfig().getNoDataViewLayoutId(),
                null);
    }

    /**
     * 获取NoDataView
     */
    public View getNoDataView() {
        // Null until initView has run.
        return mNoDataView;
    }

    /**
     * 设置被填充nodata要显示的信息
     */
    public void setNoDataViewTip(int NoDataViewTip) {
        // Uses the tip TextView id from the config; like the overloads below, it throws if
        // initView has not run yet.
        setNoDataViewTip(getConfig().getNoDataViewTipViewId(), NoDataViewTip);
    }

    /**
     * 设置被填充nodata要显示的信息
     */
    public void setNoDataViewTip(CharSequence NoDataViewTip) {
        setNoDataViewTip(getConfig().getNoDataViewTipViewId(), NoDataViewTip);
    }

    /**
     * 设置被填充nodata要显示的信息
     */
    public void setNoDataViewTip(int viewId, CharSequence NoDataViewTip) {
        // Turns a missing view into a NullPointerException that says which view is absent; a view
        // of another type fails the cast instead.
        if (mNoDataView == null)
            throw new NullPointerException(TAG + " can't find NoDataView!");
        TextView noDataView_tip = (TextView) mNoDataView.findViewById(viewId);
        if (noDataView_tip == null)
            throw new NullPointerException(TAG + " can't find NoDataView's tipView!");
        noDataView_tip.setText(NoDataViewTip);
    }

    /**
     * 设置被填充nodata要显示的信息
     */
    public void setNoDataViewTip(int viewId, int NoDataViewTip) {
        // The int is passed to TextView.setText(int), so it must be a string resource id, not a
        // number to display.
        if (mNoDataView == null)
            throw new NullPointerException(TAG + " can't find NoDataView!");
        TextView noDataView_tip = (TextView) mNoDataView.findViewById(viewId);
        if (noDataView_tip == null)
            throw new NullPointerException(TAG + " can't find NoDataView's tipView!");
        noDataView_tip.setText(NoDataViewTip);
    }

    /**
     * 设置被填充nodata要显示的icon
     */
    public void setNoDataViewIcon(int noDataViewIcon) {
        // Uses the icon ImageView id from the config.
        setNoDataViewIcon(getConfig().getNoDataViewIconViewId(), noDataViewIcon);
    }

    /**
     * 设置被填充nodata要显示的icon
     */
    public void setNoDataViewIcon(int viewId, int noDataViewIcon) {
        if (mNoDataView == null)
            throw new NullPointerException(TAG + " can't find NoDataView!");
        ImageView noDataView_icon = (ImageView) mNoDataView.findViewById(viewId);
        if (noDataView_icon == null)
            throw new NullPointerException(TAG + " can't find NoDataView's iconView!");
        // The int is a drawable resource id.
        noDataView_icon.setImageResource(noDataViewIcon);
    }

    /**
     * 设置ErrorView
     */
    protected View setErrorView() {
        View errorView = getActivity().getLayoutInflater().inflate(getConfig().getErrorViewLayoutId(), null);
        // Tapping anywhere on the error view retries with a full load, which brings the loading
        // view back.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoadData();
            }
        });
        return errorView;
    }

    /**
     * 设置LoadingView
     */
    protected View setLoadingView() {
        return getActivity().getLayoutInflater().inflate(getConfig().getLoadingViewLayoutId(),
                null);
    }

    /**
     * 添加其他视图到ContentContainer
     *
     * @param viewGroup
     * @param view
     */
    private void addOtherView(ViewGroup viewGroup, View view) {
        // Fills the container by default, but keeps width and height from params the view already
        // has; a view inflated with a null parent has none, so it gets MATCH_PARENT both ways.
        ViewGroup.LayoutParams rLp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams currentLp = view.getLayoutParams();
        if (currentLp != null) {
            rLp.width = currentLp.width;
            rLp.height = currentLp.height;
        }
        viewGroup.addView(view, rLp);
    }

    /**
     * 初始化4种视图
     *
     * @param view
     */
    private void initOtherViews(View view) {
        // A missing container fails here before any state view is inflated.
        mContentContainer = (FrameLayout) view.findViewById(attachContentContainerId());
        if (mContentContainer == null)
            throw new NullPointerException(TAG + " can't find ContentContainer!");

        // The factory methods run here, during initView, so a subclass's setContentView must not
        // rely on fields it sets later.
        mNoDataView = setNoDataView();
        mErrorView = setErrorView();
        mLoadingView = setLoadingView();
        mContentView = setContentView();

        addOtherView(mContentContainer, mNoDataView);
        addOtherView(mContentContainer, mErrorView);
        addOtherView(mContentContainer, mLoadingView);
        addOtherView(mContentContainer, mContentView);

        // Cleared first so a second initView does not leave old views in the list that refreshView
        // toggles.
        mContentViews.clear();
        mContentViews.add(mLoadingView);
        mContentViews.add(mContentView);
        mContentViews.add(mErrorView);
        mContentViews.add(mNoDataView);

        if (mErrorView == null)
            throw new NullPointerException(TAG + " can't find ErrorView!");
        if (mLoadingView == null)
            throw new NullPointerException(TAG + " can't find LoadingView!");
        if (mContentView == null)
            throw new NullPointerException(TAG + " can't find ContentView!");
    }

    /**
     * 初始化视图
     *
     * @param view
     */
    @Override
    protected void initView(View view) {
        // Both parts must be ready before onActivityCreated calls onLoadData.
        initSwipeLayout(view);
        initOtherViews(view);
    }

    /**
     * 刷新视图
     *
     * @param contentView
     */
    private void refreshView(View contentView) {
        if (mContentViews == null)
            return;
        // Makes the given view VISIBLE and sets every other non-null listed view to GONE, changing
        // visibility only when it differs; e.g. refreshView(mErrorView) hides the loading, content
        // and no-data views.
        for (View view : mContentViews) {
            if (contentView == view) {
                if (view.getVisibility() != View.VISIBLE)
                    view.setVisibility(View.VISIBLE);
            } else {
                if (view != null && view.getVisibility() != View.GONE)
                    view.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 初始化SwipeLayout
     *
     * @param view
     */
    private void initSwipeLayout(View view) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(attachSwipeRefreshLayoutId());
        if (mSwipeRefreshLayout == null)
            throw new NullPointerException(TAG + " can't find SwipeRefreshLayout!");
        // The gesture goes through onMyRefresh, not onRefresh, so it skips the visibility check
        // and keeps the current view while loading.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onMyRefresh();
            }
        });
        // The config holds a color resource id, so it is resolved into a color value here.
        mSwipeRefreshLayout.setColorSchemeColors(ActivityCompat.getColor(getActivity(), getConfig().getSchemeColorId()));
    }

    /**
     * 刷新
     */
    private void onMyRefresh() {
        // A gesture during a pending load starts no second doRefresh; its spinner keeps turning
        // until onCompleted stops it.
        if (mLoading)
            return;
        mLoading = true;
        mPresenter.doRefresh();
    }

    /**
     * 完成刷新
     */
    private void onCompleted() {
        // Stops the spinner only if it is showing, then clears the flag so the next gesture or
        // onRefresh can load.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        mLoading = false;
    }

    @Override
    public void onRefreshSuccess(boolean noData) {
        // Turns the gesture back on after onLoadData or onRefreshFailure turned it off.
        if (!mSwipeRefreshLayout.isEnabled())
            mSwipeRefreshLayout.setEnabled(true);
        // noData true shows the no-data view; otherwise the content view.
        if (noData) {
            refreshView(mNoDataView);
        } else {
            refreshView(mContentView);
        }
        onCompleted();
    }

    @Override
    public void onRefreshSuccess() {
        // The no-argument form counts the result as having data.
        onRefreshSuccess(false);
    }

    @Override
    public void onRefreshFailure() {
        // On failure the gesture is switched off, so the user retries by tapping the error view.
        refreshView(mErrorView);
        if (mSwipeRefreshLayout.isEnabled())
            mSwipeRefreshLayout.setEnabled(false);
        onCompleted();
    }

    /**
     * 加载
     */
    @Override
    public void onLoadData() {
        // Used for the first load and for retries; it sets mLoading without checking it, so it
        // always calls doRefresh, and gestures and onRefresh are ignored until onCompleted.
        mLoading = true;
        mSwipeRefreshLayout.setEnabled(false);
        refreshView(mLoadingView);
        mPresenter.doRefresh();
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Does nothing while a load is pending. If the content view is hidden, it runs the full
        // load with the loading view; otherwise it shows the spinner over the content and
        // refreshes in place.
        if (mLoading)
            return;
        if (mContentView.getVisibility() != View.VISIBLE) {
            onLoadData();
        } else {
            // Makes sure the layout is enabled and spinning before the request starts, as if the
            // user had pulled.
            if (!mSwipeRefreshLayout.isEnabled()) mSwipeRefreshLayout.setEnabled(true);
            if (!mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(true);
            }
            onMyRefresh();
        }
    }
}
