/*
 * Holds the layout and view ids and the settings for list screens: the list layout,
 * SwipeRefreshLayout and RecyclerView ids, the no-data, error and loading layouts, the load-more
 * view, the refresh color and the refresh interval. Each field starts at a default resource or
 * value. The constructor is private, so instances come only from Builder. Its setters write
 * straight into the builder's one config object, and build registers that same object with
 * ClmMvpConfig as the list default. Setters called on the same builder after build therefore still
 * change the registered config.
 */
package com.renletix.healthcheckup.mvp.config;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.view.ClmLoadMoreView;

public class ListViewConfig {

    /**
     * Default for getRefreshInterval unless Builder.setRefreshInterval replaces it.
     */
    public static final int CLM_REFRESH_INTERVAL = 5000;

    //默认刷新条颜色
    private int defaultSchemeColorId = R.color.colorAccent;

    //默认列表刷新间隔
    private int defaultRefreshInterval = CLM_REFRESH_INTERVAL;
    

    /**
     * ListFragment 布局
     * <p>
     * SwipeRefreshLayout
     * RecyclerView
     */
    private int defaultListFragmentLayoutId = R.layout.clm_fragment_list;
    /**
     * Ids of the SwipeRefreshLayout and RecyclerView inside the list layout; the swipe id default
     * is the same as in RefreshViewConfig.
     */
    private int defaultSwipeRefreshViewId = R.id.swipeRefreshLayout;
    private int defaultRecyclerViewId = R.id.recyclerView;

    /**
     * NoDataViewLayout 布局
     * icon tip
     */
    private int defaultNoDataViewLayoutId = R.layout.clm_layout_load_empty;
    /**
     * Ids of the tip TextView and the icon ImageView inside the no-data layout.
     */
    private int defaultNoDataViewTipViewId = R.id.textView;
    private int defaultNoDataViewIconViewId = R.id.imageView;

    /**
     * OtherViewLayout 布局
     * errorView   loadingView
     */
    private int defaultErrorViewLayoutId = R.layout.clm_layout_load_error;
    /**
     * The error and loading layouts default to the same resources RefreshViewConfig uses.
     */
    private int defaultLoadingViewLayoutId = R.layout.clm_layout_load_ing;

    /**
     * RecyclerView 加载更多
     */

    private LoadMoreView defaultLoadMoreView = new ClmLoadMoreView();


    /**
     * Private, so only the nested Builder can create instances.
     */
    private ListViewConfig() {
    }

    public int getListFragmentLayoutId() {
        return defaultListFragmentLayoutId;
    }

    public int getSwipeRefreshViewId() {
        return defaultSwipeRefreshViewId;
    }

    public int getRecyclerViewId() {
        return defaultRecyclerViewId;
    }

    public int getNoDataViewLayoutId() {
        return defaultNoDataViewLayoutId;
    }

    public int getNoDataViewTipViewId() {
        return defaultNoDataViewTipViewId;
    }

    public int getNoDataViewIconViewId() {
        return defaultNoDataViewIconViewId;
    }

    public int getErrorViewLayoutId() {
        return defaultErrorViewLayoutId;
    }

    public int getLoadingViewLayoutId() {
        return defaultLoadingViewLayoutId;
    }

    /**
     * Returns the same LoadMoreView object on every call, so all callers share one instance per
     * config.
     */
    public LoadMoreView getLoadMoreView() {
        return defaultLoadMoreView;
    }

    /**
     * A color resource id, not a resolved color value.
     */
    public int getSchemeColorId() {
        return defaultSchemeColorId;
    }

    public int getRefreshInterval() {
        return defaultRefreshInterval;
    }

    public static final class Builder {
        /**
         * The one object that every setter changes and that build registers.
         */
        ListViewConfig config;
        
        public Builder() {
            config = new ListViewConfig();
        }

        public Builder setListFragmentLayoutId(int listFragmentLayoutId) {
            config.defaultListFragmentLayoutId = listFragmentLayoutId;
            return this;
        }

        public Builder setSwipeRefreshViewId(int swipeRefreshViewId) {
            config.defaultSwipeRefreshViewId = swipeRefreshViewId;
            return this;
        }

        public Builder setRecyclerViewId(int recyclerViewId) {
            config.defaultRecyclerViewId = recyclerViewId;
            return this;
        }


        public Builder setNoDataViewLayoutId(int noDataViewLayoutId) {
            config.defaultNoDataViewLayoutId = noDataViewLayoutId;
            return this;
        }

        public Builder setNoDataViewTipViewId(int noDataViewTipViewId) {
            config.defaultNoDataViewTipViewId = noDataViewTipViewId;
            return this;
        }

        public Builder setNoDataViewIconViewId(int noDataViewIconViewId) {
            config.defaultNoDataViewIconViewId = noDataViewIconViewId;
            return this;
        }

        public Builder setErrorViewLayoutId(int errorViewLayoutId) {
            config.defaultErrorViewLayoutId = errorViewLayoutId;
            return this;
        }

        public Builder setLoadingViewLayoutId(int loadingViewLayoutId) {
            config.defaultLoadingViewLayoutId = loadingViewLayoutId;
            return this;
        }

        public Builder setDefaultLoadMoreView(LoadMoreView defaultLoadMoreView) {
            config.defaultLoadMoreView = defaultLoadMoreView;
            return this;
        }


        public Builder setSchemeColorId(int schemeColorId) {
            config.defaultSchemeColorId = schemeColorId;
            return this;
        }

        public Builder setRefreshInterval(int refreshInterval) {
            config.defaultRefreshInterval = refreshInterval;
            return this;
        }


        /**
         * Registers this builder's object without copying it, replacing any earlier list default;
         * it returns nothing, so it must end the chain.
         */
        public void build() {
            ClmMvpConfig.getInstance().setListViewConfig(config);
        }

    }

}
