/*
 * Bundles a history query result: a HistoryRecordSinkVO summary, a record count and a list of
 * HistoryRecordItemBean entries. The list starts empty, while sinkVO stays null until set.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class HistoryRecordModel {
    /**
     * recordCount : 1
     * recordList : [{"bodyFatRatio":21.3,"createTime":1544681559000,"fat":14.1,"id":103345456999886,"manual":true,"measureType":10,"weight":98.7}]
     */

    private HistoryRecordSinkVO sinkVO;
    /**
     * recordCount is a separate field, not computed from recordList.size(), so nothing here keeps
     * the two in step; in the sample both are 1.
     */
    private int recordCount;
    private List<HistoryRecordItemBean> recordList = new ArrayList<>();


    public HistoryRecordSinkVO getSinkVO() {
        return sinkVO;
    }

    public void setSinkVO(HistoryRecordSinkVO sinkVO) {
        this.sinkVO = sinkVO;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public List<HistoryRecordItemBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<HistoryRecordItemBean> recordList) {
        this.recordList = recordList;
    }


}
