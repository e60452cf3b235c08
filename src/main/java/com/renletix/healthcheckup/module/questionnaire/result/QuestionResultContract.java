/*
 * Pairs the result screen with its presenter: the presenter loads the results and drives the view
 * through the loading calls and through callBack with the loaded model.
 */
package com.renletix.healthcheckup.module.questionnaire.result;

import com.renletix.healthcheckup.bean.QuestionnaireResultModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface QuestionResultContract {
    interface View extends IClmView<QuestionResultContract.Presenter> {
        void showLoading(int messageId);

        void hideLoading();

        //回调
        void callBack(QuestionnaireResultModel model);
    }

    interface Presenter extends IClmPresenter {
        void loadQuestionnaireResult();

    }
}
