/*
 * Holds a step count with two date fields, sportDate as a long and today as a string.
 */
package com.renletix.healthcheckup.bean;

public class SportStepBean {
    private long sportDate;
    /**
     * The two date fields are set separately, and nothing here keeps them in step.
     */
    private String today;
    private long stepNum;

    public long getSportDate() {
        return sportDate;
    }

    public void setSportDate(long sportDate) {
        this.sportDate = sportDate;
    }

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public long getStepNum() {
        return stepNum;
    }

    public void setStepNum(long stepNum) {
        this.stepNum = stepNum;
    }
}
