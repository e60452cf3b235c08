/*
 * Wraps a list of PlanNotFinishBean items; the list starts empty, so getPlanEndList returns an
 * empty list rather than null until it is replaced.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class PlanEndListModel {
    private List<PlanNotFinishBean> planEndList = new ArrayList<>();

    public List<PlanNotFinishBean> getPlanEndList() {
        return planEndList;
    }

    public void setPlanEndList(List<PlanNotFinishBean> planEndList) {
        this.planEndList = planEndList;
    }
}
