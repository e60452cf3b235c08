/*
 * Defines the calls between the plan screen and its presenter. The presenter loads plan info and
 * checks for a measured weight, and the view receives a PlanModel, a PlanMeasureModel and loading
 * toggles.
 */
package com.renletix.healthcheckup.module.home.plan;

import com.renletix.healthcheckup.bean.PlanMeasureModel;
import com.renletix.healthcheckup.bean.PlanModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface PlanContract {

    interface View extends IClmView<Presenter> {
        public void showLoading();

        public void hideLoading();

        public void setCallBack(PlanModel planModel);

        public void setMeasureCallBack(PlanMeasureModel planMeasureModel);

    }

    interface Presenter extends IClmPresenter {
        public void getIsMeasure();

        public void loadPlanInfo();
    }

}
