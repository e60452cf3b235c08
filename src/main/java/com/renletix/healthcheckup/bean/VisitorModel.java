/*
 * Wraps a list of visitor beans. The list starts empty, the getter returns the live list, and the
 * setter stores the caller's list as it is.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class VisitorModel {

    private List<VisitorBean>  visitors = new ArrayList<>();

    public List<VisitorBean> getVisitors() {
        return visitors;
    }

    public void setVisitors(List<VisitorBean> visitors) {
        this.visitors = visitors;
    }
}
