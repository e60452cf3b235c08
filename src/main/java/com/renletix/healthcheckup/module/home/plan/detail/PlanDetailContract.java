/*
 * Links the plan detail screen to its presenter. The presenter loads or deletes a plan by id and
 * reports back through the view's loading, data and delete-success callbacks.
 */
package com.renletix.healthcheckup.module.home.plan.detail;

import com.renletix.healthcheckup.bean.PlanDetailModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface PlanDetailContract {
    interface View extends IClmView<Presenter> {
        void setDataCallBack(PlanDetailModel data);

        void showLoading();

        void hideLoading();

        void delSuccess();
    }

    interface Presenter extends IClmPresenter {
        void loadPlanDetail(String id);

        void delPlan(String id);
    }
}
