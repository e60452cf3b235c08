/*
 * Holds the layout and view ids used by ClmRefreshFragment: the fragment layout with its
 * SwipeRefreshLayout and content container, the no-data, error and loading layouts, the no-data
 * tip and icon ids, and the refresh color. Each field starts at a default resource. The private
 * constructor means instances come only from Builder. Its setters change one shared object, and
 * build registers that object with ClmMvpConfig as the refresh default. The fragment reads the
 * config again on every lookup, so a config registered before a fragment inflates its views takes
 * effect for it.
 */
package com.renletix.healthcheckup.mvp.config;

import com.renletix.healthcheckup.R;

public class RefreshViewConfig {

    /**
     * RefreshFragment 布局
     * <p>
     * SwipeRefreshLayout
     * ContentContainer
     */
    private int defaultRefreshFragmentLayoutId = R.layout.clm_fragment_refresh;
    /**
     * ClmRefreshFragment looks up these ids in the fragment layout; the container view must be a
     * FrameLayout because it is cast to one.
     */
    private int defaultSwipeRefreshViewId = R.id.swipeRefreshLayout;
    private int defaultContentContainerViewId = R.id.contentContainer;

    /**
     * NoDataViewLayout 布局
     * icon tip
     */
    private int defaultNoDataViewLayoutId = R.layout.clm_layout_load_empty;
    /**
     * Default ids used by the no-data tip and icon setters of ClmRefreshFragment.
     */
    private int defaultNoDataViewTipViewId = R.id.textView;
    private int defaultNoDataViewIconViewId = R.id.imageView;

    /**
     * OtherViewLayout 布局
     * errorView   loadingView
     */
    private int defaultErrorViewLayoutId = R.layout.clm_layout_load_error;
    /**
     * Inflated by setErrorView and setLoadingView with a null parent.
     */
    private int defaultLoadingViewLayoutId = R.layout.clm_layout_load_ing;


    /**
     * 默认刷新条颜色
     */
    private int defaultSchemeColorId = R.color.colorAccent;


    /**
     * Private, so only the nested Builder can create instances.
     */
    private RefreshViewConfig() {
    }

    public int getRefreshFragmentLayoutId() {
        return defaultRefreshFragmentLayoutId;
    }

    public int getSwipeRefreshViewId() {
        return defaultSwipeRefreshViewId;
    }

    public int getContentContainerViewId() {
        return defaultContentContainerViewId;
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
     * A color resource id, resolved into a color value by initSwipeLayout.
     */
    public int getSchemeColorId() {
        return defaultSchemeColorId;
    }

    public static final class Builder {

        /**
         * The one object that every setter changes and that build registers.
         */
        RefreshViewConfig config;

        public Builder() {
            config = new RefreshViewConfig();
        }


        public Builder setRefreshFragmentLayoutId(int refreshFragmentLayoutId) {
            config.defaultRefreshFragmentLayoutId = refreshFragmentLayoutId;
            return this;
        }

        public Builder setSwipeRefreshViewId(int swipeRefreshViewId) {
            config.defaultSwipeRefreshViewId = swipeRefreshViewId;
            return this;
        }

        public Builder setContentContainerViewId(int contentContainerViewId) {
            config.defaultContentContainerViewId = contentContainerViewId;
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


        public Builder setSchemeColorId(int schemeColorId) {
            config.defaultSchemeColorId = schemeColorId;
            return this;
        }


        /**
         * Registers this builder's object without copying it, replacing any earlier refresh
         * default; it returns nothing, so it must end the chain.
         */
        public void build() {
            ClmMvpConfig.getInstance().setRefreshViewConfig(config);
        }
    }
}
