/*
 * Pairs the curve presenter, which loads a child's curve data by id, with a view that receives the
 * resulting CurveModel.
 */
package com.renletix.healthcheckup.tutor.student.detail;

import com.renletix.healthcheckup.bean.CurveModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TCurveContract {
    interface Presenter extends IClmPresenter {
        void loadCurve(String childId);
    }

    interface View extends IClmView<Presenter> {
        void setCurveCallBack(CurveModel data);
    }
}
