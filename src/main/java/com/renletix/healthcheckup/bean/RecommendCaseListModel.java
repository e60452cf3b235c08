/*
 * Wraps a list of TutorRecommendBean entries in one model object.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class RecommendCaseListModel {
    /**
     * Starts empty, so an unset model gives no cases rather than null; the getter returns this
     * same list, not a copy.
     */
    private List<TutorRecommendBean> caseList = new ArrayList<>();

    public List<TutorRecommendBean> getCaseList() {
        return caseList;
    }

    public void setCaseList(List<TutorRecommendBean> caseList) {
        this.caseList = caseList;
    }
}
