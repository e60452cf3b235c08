/*
 * Holds one question's id, title, option list and the id of its chosen option.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class QuestionsBean {
    private long questionId;
    private String title;
    /**
     * Empty list by default; the getter returns this list itself.
     */
    private List<QuestionsOptionsBean> options = new ArrayList<>();
    /** id of the chosen option, 0 while unanswered */
    private int answerId;

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<QuestionsOptionsBean> getOptions() {
        return options;
    }

    public void setOptions(List<QuestionsOptionsBean> options) {
        this.options = options;
    }

    public int getAnswerId() {
        return answerId;
    }

    /**
     * Setting 0 puts the question back in the unanswered state described on the field.
     */
    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }
}
