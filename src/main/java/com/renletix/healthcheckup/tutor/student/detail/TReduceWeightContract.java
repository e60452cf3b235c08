/*
 * Pairs the presenter and view for the weight-reduction screen. The presenter loads by numeric
 * user id, and the view receives the model and shows or hides a loading dialog whose text is a
 * string resource.
 */
package com.renletix.healthcheckup.tutor.student.detail;

import com.renletix.healthcheckup.bean.ReduceWeightModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TReduceWeightContract {

    interface Presenter extends IClmPresenter {
        void loadReduceWeight(long userId);
    }


    interface View extends IClmView<TReduceWeightContract.Presenter> {
        void setReduceWeightBack(ReduceWeightModel model);
        void showLoading(int strRes);
        void hideLoading();
    }
}
