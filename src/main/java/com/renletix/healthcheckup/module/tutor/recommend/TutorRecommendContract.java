/*
 * Pairs the view and presenter of the recommendation list. The presenter fetches one page by
 * number and size, and the view shows or hides loading, takes the page model or shows a failure
 * message.
 */
package com.renletix.healthcheckup.module.tutor.recommend;

import com.renletix.healthcheckup.bean.TutorRecommendModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TutorRecommendContract {
    interface View extends IClmView<Presenter> {
        void showLoading(int strId);
        void hideLoading();

        void setFocusListCallBack(TutorRecommendModel bean);
        void showFail(String msg);
    }

    interface Presenter extends IClmPresenter {
        void getFocusList(int page, int pageSize, boolean needLoading);
    }
}
