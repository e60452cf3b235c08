/*
 * Holds one PlanNotFinishBean under planNotEndList and a list of PlanNotFinishBean under
 * planEndList, so both parts share the same item type.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class PlanModel {
    /**
     * A single bean rather than a list; it stays null until setPlanNotEndList is called.
     */
    private PlanNotFinishBean planNotEndList;
    private List<PlanNotFinishBean> planEndList = new ArrayList<>();

    public PlanNotFinishBean getPlanNotEndList() {
        return planNotEndList;
    }

    public void setPlanNotEndList(PlanNotFinishBean planNotEndList) {
        this.planNotEndList = planNotEndList;
    }

    public List<PlanNotFinishBean> getPlanEndList() {
        return planEndList;
    }

    public void setPlanEndList(List<PlanNotFinishBean> planEndList) {
        this.planEndList = planEndList;
    }
}
