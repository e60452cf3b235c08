/*
 * Holds one question and its answer as text, plus two layout flags.
 */
package com.renletix.healthcheckup.bean;

public class QuestionsResultBean {
    private String question;
    private String answer;
    /** first and last rows of a section (set by the list, not sent) */
    private boolean first;
    /**
     * Both flags default to false; a section with a single row can have first and last both true.
     */
    private boolean last;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
