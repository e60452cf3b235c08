/*
 * Holds the default list and refresh configs for the base fragments in one process-wide instance.
 * A getter whose config is unset makes a default by calling build on a fresh builder, which stores
 * the config back through the matching setter. To customize, call configListFragment or
 * configRefreshFragment, chain the setters, and call build before fragments read the config.
 */
package com.renletix.healthcheckup.mvp.config;

/**
 * 列表等基类Fragment的统一控制
 */
public class ClmMvpConfig {

    private static final String TAG = ClmMvpConfig.class.getSimpleName();

    private ListViewConfig defaultListViewConfig;
    private RefreshViewConfig defaultRefreshViewConfig;

    private static ClmMvpConfig instance;

    public static ClmMvpConfig getInstance() {
        if (instance == null) {
            synchronized (ClmMvpConfig.class) {
                if (instance == null)
                    instance = new ClmMvpConfig();
            }
        }
        return instance;
    }


    public ListViewConfig getDefaultListViewConfig() {
        if (defaultListViewConfig == null) {
            // The return value is ignored because build stores the new config through
            // setListViewConfig.
            configListFragment().build();
        }
        return defaultListViewConfig;
    }


    public RefreshViewConfig getDefaultRefreshViewConfig() {
        if (defaultRefreshViewConfig == null) {
            // Same path as above, through setRefreshViewConfig.
            configRefreshFragment().build();
        }
        return defaultRefreshViewConfig;
    }

    public void setListViewConfig(ListViewConfig config) {
        this.defaultListViewConfig = config;
    }

    public void setRefreshViewConfig(RefreshViewConfig config) {
        this.defaultRefreshViewConfig = config;
    }


    public ListViewConfig.Builder configListFragment() {
        return new ListViewConfig.Builder();
    }

    public RefreshViewConfig.Builder configRefreshFragment() {
        return new RefreshViewConfig.Builder();
    }


}
