/*
 * Wraps a list of QuestionnaireBean under questionnaireReduceFat, with a getter and a setter.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireModel {
    /**
     * Package-private and starts empty; code in the same package can reach it directly without the
     * setter.
     */
    List<QuestionnaireBean> questionnaireReduceFat = new ArrayList<>();

    public List<QuestionnaireBean> getQuestionnaireReduceFat() {
        return questionnaireReduceFat;
    }

    public void setQuestionnaireReduceFat(List<QuestionnaireBean> questionnaireReduceFat) {
        this.questionnaireReduceFat = questionnaireReduceFat;
    }
}
