/*
 * Wraps one StudentCompareBean under compare; it stays null until setCompare is called.
 */
package com.renletix.healthcheckup.bean;

public class StudentCompareModel {
    StudentCompareBean compare;

    public StudentCompareBean getCompare() {
        return compare;
    }

    public void setCompare(StudentCompareBean compare) {
        this.compare = compare;
    }
}
