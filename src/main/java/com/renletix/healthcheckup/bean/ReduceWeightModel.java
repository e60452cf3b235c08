/*
 * Pairs a day count with a history list of ReduceWeightBean entries.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class ReduceWeightModel {
    private int totalDays;
    /**
     * The getter returns this same list, so changes through it alter the model; the setter
     * replaces it as given, even with null.
     */
    private List<ReduceWeightBean> reduceWeightHistory = new ArrayList<>();

    public int getTotalDays() {
        return totalDays;
    }

    public void setTotalDays(int totalDays) {
        this.totalDays = totalDays;
    }

    public List<ReduceWeightBean> getReduceWeightHistory() {
        return reduceWeightHistory;
    }

    public void setReduceWeightHistory(List<ReduceWeightBean> reduceWeightHistory) {
        this.reduceWeightHistory = reduceWeightHistory;
    }
}
