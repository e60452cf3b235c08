/*
 * Callbacks through which a presenter reports refresh results; ClmRefreshFragment implements them.
 */
package com.renletix.healthcheckup.mvp;

public interface IClmRefreshView<T> extends IClmView<T> {
    void onRefreshSuccess(boolean noData);

    void onRefreshSuccess();

    void onRefreshFailure();

    void onRefresh();

    void onLoadData();
}
