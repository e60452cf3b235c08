/*
 * Holds a list of HealthReportSurvey entries that starts empty. HealthReportModel wraps this class
 * as its info field, so a report reaches these entries through getInfo.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class HealthReportInfo {
    List<HealthReportSurvey> healthRecordSurveyTypeList = new ArrayList<>();

    public List<HealthReportSurvey> getHealthRecordSurveyTypeList() {
        return healthRecordSurveyTypeList;
    }

    public void setHealthRecordSurveyTypeList(List<HealthReportSurvey> healthRecordSurveyTypeList) {
        this.healthRecordSurveyTypeList = healthRecordSurveyTypeList;
    }
}
