/*
 * Holds a questionnaire's id, title and remark, plus its ordered list of QuestionsBean, where each
 * question carries its own chosen answer id.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireBean {
    private long questionnaireId;
    private String title;
    private String remark;
    /**
     * Empty list by default. getQuestions returns the live list, so answers set on its elements
     * stay within this questionnaire.
     */
    private List<QuestionsBean> questions = new ArrayList<>();

    public long getQuestionnaireId() {
        return questionnaireId;
    }

    public void setQuestionnaireId(long questionnaireId) {
        this.questionnaireId = questionnaireId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }
}
