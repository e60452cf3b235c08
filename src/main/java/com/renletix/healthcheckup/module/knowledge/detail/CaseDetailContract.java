/*
 * Declares the case detail view and presenter with the same methods as the article contract:
 * praise, complaint and praise-status requests on the presenter, and loading toggles plus one
 * callback per request result on the view.
 */
package com.renletix.healthcheckup.module.knowledge.detail;

import com.renletix.healthcheckup.module.knowledge.detail.bean.PraiseStatusModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface CaseDetailContract {
    interface View extends IClmView<Presenter> {
        void showLoading(int loadingType);

        void hideLoading();

        /**
         * Receives the flag that was sent with the praise request.
         */
        void praiseSuccess(boolean praise);

        void complaintSuccess();
        void setPraiseStatus(PraiseStatusModel model);

    }

    interface Presenter extends IClmPresenter {
        void doPraise(String favoriteId, String typeEnum, boolean praise);

        void doComplaint(String articleId, String complaintContentEnum);
        void getPraiseStatus(String favoriteId, String typeEnum);
    }
}
