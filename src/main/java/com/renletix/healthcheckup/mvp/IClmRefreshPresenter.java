/*
 * Presenter whose doRefresh ClmRefreshFragment calls for loads and refreshes.
 */
package com.renletix.healthcheckup.mvp;

public interface IClmRefreshPresenter extends IClmPresenter {
    void doRefresh();
}
