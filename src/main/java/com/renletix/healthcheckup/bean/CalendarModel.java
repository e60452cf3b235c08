/*
 * Holds CalendarBean entries as monthWeights; the list starts empty, so the getter returns null
 * only if a setter passed null.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class CalendarModel {
    List<CalendarBean>  monthWeights= new ArrayList<>();

    public List<CalendarBean> getMonthWeights() {
        return monthWeights;
    }

    public void setMonthWeights(List<CalendarBean> monthWeights) {
        this.monthWeights = monthWeights;
    }
}
