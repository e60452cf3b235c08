/*
 * Defines the finished-plan history screen: the presenter loads the list, and the view shows
 * progress and receives the PlanEndListModel.
 */
package com.renletix.healthcheckup.module.home.plan;

import com.renletix.healthcheckup.bean.PlanEndListModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface PlanRecordContract {
    interface Presenter extends IClmPresenter {

        void loadPlanFinishList();
    }

    interface View extends IClmView<Presenter> {

        void showLoading();

        void hideLoading();

        void setCallBack(PlanEndListModel planEndListModel);
    }
}
