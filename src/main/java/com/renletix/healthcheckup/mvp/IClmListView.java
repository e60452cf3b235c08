/*
 * View callbacks for a paged list: refresh, page results, failure, first load, and creating the
 * list adapter.
 */
package com.renletix.healthcheckup.mvp;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public interface IClmListView<T> extends IClmView<T> {

    void onRefresh(boolean isRefresh);

        void onLoadSuccess(List<?> data, int page, boolean hasLoadMore);

    void onLoadFailure();

    void onLoadData();

    BaseQuickAdapter createAdapter();
}
