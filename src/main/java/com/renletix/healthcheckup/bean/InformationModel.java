/*
 * Carries three totals: an amount of reduced fat, a count of students and a count of students not
 * measured.
 */
package com.renletix.healthcheckup.bean;

import java.math.BigDecimal;

public class InformationModel {
    /**
     * totalReduceFat is a BigDecimal, so decimal amounts keep their exact digits. It is null until
     * set, while the two long counts read 0.
     */
    private BigDecimal totalReduceFat;
    private long totalStudent;
    private long totalNotMeasured;

    public BigDecimal getTotalReduceFat() {
        return totalReduceFat;
    }

    public void setTotalReduceFat(BigDecimal totalReduceFat) {
        this.totalReduceFat = totalReduceFat;
    }

    public long getTotalStudent() {
        return totalStudent;
    }

    public void setTotalStudent(long totalStudent) {
        this.totalStudent = totalStudent;
    }

    public long getTotalNotMeasured() {
        return totalNotMeasured;
    }

    public void setTotalNotMeasured(long totalNotMeasured) {
        this.totalNotMeasured = totalNotMeasured;
    }
}
