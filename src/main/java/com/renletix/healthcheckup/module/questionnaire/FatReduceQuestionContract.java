/*
 * Pairs the questionnaire page view with its presenter. The presenter loads the questionnaire and
 * uploads the answers; the view shows and hides loading, receives the loaded model, and is told
 * when the upload succeeded.
 */
package com.renletix.healthcheckup.module.questionnaire;

import com.renletix.healthcheckup.bean.QuestionnaireModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface FatReduceQuestionContract {

    interface Presenter extends IClmPresenter {
        void questionnaireReduceFat();

        void uploadAnswers(String jsonData);
    }

    interface View extends IClmView<Presenter> {
        void showLoading(int res);

        void hideLoading();
        void callBack(QuestionnaireModel model);
        void uploadSuccess();
    }
}
