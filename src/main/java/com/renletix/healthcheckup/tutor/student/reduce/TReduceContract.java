/*
 * Pairs the fat-reduction screen's presenter and view: the presenter loads one user's plan, and
 * the view toggles a loading dialog and renders the returned plan.
 */
package com.renletix.healthcheckup.tutor.student.reduce;

import com.renletix.healthcheckup.bean.StudentPlanModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TReduceContract {
    interface Presenter extends IClmPresenter {
        void loadPlan(long userId);
    }

    interface View extends IClmView<Presenter> {

        void setDataCallBack(StudentPlanModel obj);

        void showLoading();

        void hideLoading();
    }
}
