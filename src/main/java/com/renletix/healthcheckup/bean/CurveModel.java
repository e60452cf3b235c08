/*
 * Holds three chart series of CurveValueBean points, for fat ratio, fat and weight. As the sample
 * above shows, each series is a list of value and x-axis label pairs. Each list starts empty, so a
 * chart can loop over it without a null check. The setters keep the caller's list by reference.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class CurveModel {

    /**
     * fatRatioCurve : [{"value":"1.1","nameOfXAxis":"02/01"},{"value":"1.2","nameOfXAxis":"02/02"},{"value":"1.3","nameOfXAxis":"02/03"},{"value":"1.5","nameOfXAxis":"02/04"},{"value":"1.8","nameOfXAxis":"02/06"},{"value":"1.5","nameOfXAxis":"02/07"},{"value":"1.3","nameOfXAxis":"02/08"},{"value":"2.2","nameOfXAxis":"02/09"},{"value":"1.15","nameOfXAxis":"02/10"},{"value":"1.69","nameOfXAxis":"02/11"}]
     * fatCurve : [{"value":42.7,"nameOfXAxis":"02/01"}]
     * weightCurve : [{"value":4.6,"nameOfXAxis":"02/01"},{"value":6.2,"nameOfXAxis":"02/02"},{"value":5.2,"nameOfXAxis":"02/03"},{"value":4.8,"nameOfXAxis":"02/04"},{"value":6.2,"nameOfXAxis":"02/06"},{"value":6.2,"nameOfXAxis":"02/07"},{"value":5.2,"nameOfXAxis":"02/08"},{"value":5.3,"nameOfXAxis":"02/09"},{"value":6.2,"nameOfXAxis":"02/10"},{"value":5.6,"nameOfXAxis":"02/11"}]
     */

    private List<CurveValueBean> fatRatioCurve = new ArrayList<>();
    /**
     * The series are independent and need not be the same length. In the sample, fat has one point
     * while the other two have ten, the labels skip a day, and fat-ratio values are quoted strings
     * while the others are numbers.
     */
    private List<CurveValueBean> fatCurve = new ArrayList<>();
    private List<CurveValueBean> weightCurve = new ArrayList<>();

    public List<CurveValueBean> getFatRatioCurve() {
        return fatRatioCurve;
    }

    public void setFatRatioCurve(List<CurveValueBean> fatRatioCurve) {
        this.fatRatioCurve = fatRatioCurve;
    }

    public List<CurveValueBean> getFatCurve() {
        return fatCurve;
    }

    public void setFatCurve(List<CurveValueBean> fatCurve) {
        this.fatCurve = fatCurve;
    }

    public List<CurveValueBean> getWeightCurve() {
        return weightCurve;
    }

    public void setWeightCurve(List<CurveValueBean> weightCurve) {
        this.weightCurve = weightCurve;
    }


}
