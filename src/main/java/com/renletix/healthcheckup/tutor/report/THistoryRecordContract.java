/*
 * Pairs the history record view and presenter types. Neither adds anything beyond the shared base
 * view and presenter interfaces.
 */
package com.renletix.healthcheckup.tutor.report;

import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface THistoryRecordContract {

    interface View extends IClmView<Presenter> {

    }

    interface Presenter extends IClmPresenter {

    }
}
