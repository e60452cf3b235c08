/*
 * Holds a list of BodyIndicatorBean entries that starts empty, so callers get an empty list rather
 * than null until it is replaced.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class BodyIndicatorModel {
    List<BodyIndicatorBean> indicator = new ArrayList<>();

    public List<BodyIndicatorBean> getIndicator() {
        return indicator;
    }

    public void setIndicator(List<BodyIndicatorBean> indicator) {
        this.indicator = indicator;
    }
}
