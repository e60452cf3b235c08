/*
 * Declares the tutor matching contract: the presenter fetches the matching data once, and the view
 * receives the result, a failure message, and loading and clear signals.
 */
package com.renletix.healthcheckup.module.tutor.radar;

import com.renletix.healthcheckup.bean.RadarInfoModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface MatchingTutorContract{
    interface Presenter extends IClmPresenter {
        void getFocusList();
    }

    interface View extends IClmView<MatchingTutorContract.Presenter> {

        void setFocusListCallBack(RadarInfoModel bean);

        void clear();

        void showLoading(int id);

        void hideLoading();

        void showFail(String message);

    }
}
