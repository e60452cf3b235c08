/*
 * Groups questions under one category name as a list of HealthReportQuestion.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class HealthReportSurvey {
    private String categoryName;
    /**
     * Empty by default; getQuestionList returns the list itself, so a caller that adds to it
     * changes this survey.
     */
    private List<HealthReportQuestion> questionList = new ArrayList<>();

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<HealthReportQuestion> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<HealthReportQuestion> questionList) {
        this.questionList = questionList;
    }
}
