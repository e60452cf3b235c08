/*
 * Declares the view and presenter types for the history record screen; neither adds methods beyond
 * its base interface.
 */
package com.renletix.healthcheckup.module.report;

import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface HistoryRecordContract {
    interface View extends IClmView<Presenter> {
    }

    interface Presenter extends IClmPresenter{
    }
}
