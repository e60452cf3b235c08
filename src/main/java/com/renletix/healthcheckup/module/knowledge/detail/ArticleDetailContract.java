/*
 * Pairs the article detail view and presenter: the presenter sends praise, complaint and
 * praise-status requests, and the view gets loading toggles plus one callback per request result.
 */
package com.renletix.healthcheckup.module.knowledge.detail;

import com.renletix.healthcheckup.module.knowledge.detail.bean.PraiseStatusModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface ArticleDetailContract {
    interface View extends IClmView<Presenter> {
        void showLoading(int loadingType);

        void hideLoading();

        void praiseSuccess(boolean praise);

        void complaintSuccess();
        void setPraiseStatus(PraiseStatusModel model);
    }

    interface Presenter extends IClmPresenter {
        /**
         * praise true asks to add a like and false to remove it; the same flag is handed back to
         * praiseSuccess.
         */
        void doPraise(String favoriteId, String typeEnum, boolean praise);

        void doComplaint(String articleId, String complaintContentEnum);
        void getPraiseStatus(String favoriteId, String typeEnum);
    }
}
