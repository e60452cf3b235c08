/*
 * Presenter for the history record view. It adds nothing to ClmPresenter beyond passing the view
 * to its constructor.
 */
package com.renletix.healthcheckup.tutor.report;

import com.renletix.healthcheckup.mvp.ClmPresenter;

public class THistoryRecordPresenter extends ClmPresenter<THistoryRecordContract.View> implements THistoryRecordContract.Presenter {

    public THistoryRecordPresenter(THistoryRecordContract.View view) {
        super(view);
    }


}
