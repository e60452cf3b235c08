/*
 * Holds one page of a student's record history: user details, a list of HistoryRecordItemBean
 * entries, a page counter, and a health-records address string.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class StudentRecordModel {
    StudentDetailUserBean userMessage;
    /**
     * Starts empty, so a page with no records still returns a list.
     */
    List<HistoryRecordItemBean> recordList = new ArrayList<>();
    /**
     * Uses the same int page-counter field name as MessageModel; it reads as 0 when unset.
     */
    int pageCountId;
    String healthRecordsUrl;

    public StudentDetailUserBean getUserMessage() {
        return userMessage;
    }

    public void setUserMessage(StudentDetailUserBean userMessage) {
        this.userMessage = userMessage;
    }

    public List<HistoryRecordItemBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<HistoryRecordItemBean> recordList) {
        this.recordList = recordList;
    }

    public int getPageCountId() {
        return pageCountId;
    }

    public void setPageCountId(int pageCountId) {
        this.pageCountId = pageCountId;
    }

    public String getHealthRecordsUrl() {
        return healthRecordsUrl;
    }

    public void setHealthRecordsUrl(String healthRecordsUrl) {
        this.healthRecordsUrl = healthRecordsUrl;
    }
}
