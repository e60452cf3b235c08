/*
 * Pairs a presenter that loads the weight and fat curves with a view that receives the resulting
 * CurveModel.
 */
package com.renletix.healthcheckup.module.report;

import com.renletix.healthcheckup.bean.CurveModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface CurveContract {
  interface Presenter extends IClmPresenter {
    void loadCurve();
  }

  interface View extends IClmView<Presenter> {
    void setCurveCallBack(CurveModel body);
  }
}
