/*
 * Couples the questionnaire-result view and presenter: the presenter loads one student's results
 * by user id, and the view toggles a loading dialog and receives the whole
 * QuestionnaireResultModel in callBack.
 */
package com.renletix.healthcheckup.tutor.student.questionnaire;

import com.renletix.healthcheckup.bean.QuestionnaireResultModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface TQuestionResultContract {
    interface View extends IClmView<Presenter> {
        void showLoading(int resId);
        void hideLoading();
        void callBack(QuestionnaireResultModel questionnaireResultModel);
    }

    interface Presenter extends IClmPresenter {
        void loadQuestionnaireResult(long userId);
    }
}
