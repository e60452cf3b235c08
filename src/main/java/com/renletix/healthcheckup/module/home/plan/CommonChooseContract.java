/*
 * Defines the calls between a choose-step screen and its presenter. The presenter checks for a
 * measured weight and uploads the plan, and it reports back through loading toggles, the measure
 * result and an upload-success callback.
 */
package com.renletix.healthcheckup.module.home.plan;

import com.renletix.healthcheckup.bean.PlanMeasureModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface CommonChooseContract {

    interface View extends IClmView<Presenter> {
        public void showLoading();

        public void hideLoading();

        public void setMeasureCallBack(PlanMeasureModel planMeasureModel);

        public void uploadPlanSuccess();
    }

    interface Presenter extends IClmPresenter {
        public void getIsMeasure();

        public void loadPlanInfo();

        public void uploadPlan();
    }

}
