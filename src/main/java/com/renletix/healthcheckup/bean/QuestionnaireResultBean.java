/*
 * Pairs a title with a list of question-and-answer rows.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class QuestionnaireResultBean {
    private String title;
    /**
     * Empty by default; getQuestions returns the list itself, not a copy.
     */
    private List<QuestionsResultBean> questions = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<QuestionsResultBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionsResultBean> questions) {
        this.questions = questions;
    }
}
