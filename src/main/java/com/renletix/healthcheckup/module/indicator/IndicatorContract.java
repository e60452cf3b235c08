/*
 * Declares the indicator screen's MVP pair: the presenter loads indicators for a record id, and
 * the view receives the resulting model.
 */
package com.renletix.healthcheckup.module.indicator;

import com.renletix.healthcheckup.bean.BodyIndicatorModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface IndicatorContract {

    interface Presenter extends IClmPresenter {
        void loadIndicator(String recordId);
    }

    interface View extends IClmView<Presenter> {
        void setDataCallBack(BodyIndicatorModel model);
    }

}
