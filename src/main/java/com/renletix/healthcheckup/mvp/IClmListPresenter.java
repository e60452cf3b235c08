/*
 * Presenter contract for paged lists: refresh, or load a given page.
 */
package com.renletix.healthcheckup.mvp;

public interface IClmListPresenter extends IClmPresenter {
    void doLoadMoreData(int page);

    void doRefresh();
}
