/*
 * Presenter for the history record screen. It only passes the view to ClmPresenter and adds no
 * behaviour.
 */
package com.renletix.healthcheckup.module.report;

import com.renletix.healthcheckup.mvp.ClmPresenter;

public class HistoryRecordPresenter extends ClmPresenter<HistoryRecordContract.View>
        implements HistoryRecordContract.Presenter {
    public HistoryRecordPresenter(HistoryRecordContract.View view) {
        super(view);
    }
}
