/*
 * Pairs one question's text with a list of answer strings.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class HealthReportQuestion {
    private String question;
    /**
     * Starts as an empty list, so a question with no answers gives a size of 0 rather than null.
     */
    private List<String> answers = new ArrayList<>();

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<String> getAnswers() {
        return answers;
    }

    public void setAnswers(List<String> answers) {
        this.answers = answers;
    }
}
