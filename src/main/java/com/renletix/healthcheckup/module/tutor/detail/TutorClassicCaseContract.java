/*
 * Pairs the tutor classic-case list view with its presenter. The presenter fetches one page of a
 * tutor's cases, with an optional loading dialog, and the view receives that page through
 * setRecommendCaseList.
 */
package com.renletix.healthcheckup.module.tutor.detail;

import com.renletix.healthcheckup.bean.RecommendCaseListModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TutorClassicCaseContract {

    interface View extends IClmView<Presenter> {

        void showLoading(int resId);

        void hideLoading();

        void setRecommendCaseList(RecommendCaseListModel model);
    }

    interface Presenter extends IClmPresenter {

        /**
         * 获取经典案例列表
         */
        void getRecommendCaseList(int page, int pageSize, long tutorId, boolean isLoading);

    }
}
