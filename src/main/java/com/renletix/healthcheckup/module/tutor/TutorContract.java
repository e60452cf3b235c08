/*
 * Declares the view and presenter pair for the tutor screen. The presenter has three paged loads,
 * each taking page, pageSize and a reqNeworMore flag. The view receives loading and failure
 * notices plus one setter for each result model.
 */
package com.renletix.healthcheckup.module.tutor;

import com.renletix.healthcheckup.bean.ListByTagModel;
import com.renletix.healthcheckup.bean.RecommendCaseListModel;
import com.renletix.healthcheckup.bean.TutorModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TutorContract{

    interface View extends IClmView<Presenter> {
        void showLoading(int message);
        void hideLoading();
        void showFail(String message);
        void refresh();
        void clear();
        void setFocusListCallBack(TutorModel tutorModel);
        void setListByTag(ListByTagModel tutorModel);
        void setRecommendCaseList(RecommendCaseListModel model);
    }

    interface Presenter extends IClmPresenter {
        void getFocusList(int page, int pageSize, boolean reqNeworMore);
        void getListByTag(int page, int pageSize, boolean reqNeworMore);
        void getRecommendCaseList(int page, int pageSize, boolean reqNeworMore);
    }

}
