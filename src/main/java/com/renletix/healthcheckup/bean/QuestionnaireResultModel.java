/*
 * Wraps a list of QuestionnaireResultBean under questionnaireResult, with a getter and a setter.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireResultModel {
    /**
     * Package-private and starts empty, so a new instance returns a list rather than null.
     */
    List<QuestionnaireResultBean> questionnaireResult = new ArrayList<>();

    public List<QuestionnaireResultBean> getQuestionnaireResult() {
        return questionnaireResult;
    }

    public void setQuestionnaireResult(List<QuestionnaireResultBean> questionnaireResult) {
        this.questionnaireResult = questionnaireResult;
    }
}
