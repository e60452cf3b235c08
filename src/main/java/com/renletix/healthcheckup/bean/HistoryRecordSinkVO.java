/*
 * Groups three HistoryRecordSinkVOValue entries, one each for body-fat ratio, fat and weight.
 * These match the keys in the sample above, where each has a recommends list and a type string.
 */
package com.renletix.healthcheckup.bean;

/**
 * "sinkVO": {
 * "bodyFatRatio": {
 * "recommends": [],
 * "type": "REDUCE"
 * },
 * "fat": {
 * "recommends": [],
 * "type": "REDUCE"
 * },
 * "weight": {
 * "recommends": [],
 * "type": "REDUCE"
 * }
 * },
 **/
public class HistoryRecordSinkVO {
    /**
     * All three start as null and are never given a default, so callers must null-check each one
     * before reading its type or recommends.
     */
    private HistoryRecordSinkVOValue bodyFatRatio;
    private HistoryRecordSinkVOValue fat;
    private HistoryRecordSinkVOValue weight;

    public HistoryRecordSinkVOValue getBodyFatRatio() {
        return bodyFatRatio;
    }

    public void setBodyFatRatio(HistoryRecordSinkVOValue bodyFatRatio) {
        this.bodyFatRatio = bodyFatRatio;
    }

    public HistoryRecordSinkVOValue getFat() {
        return fat;
    }

    public void setFat(HistoryRecordSinkVOValue fat) {
        this.fat = fat;
    }

    public HistoryRecordSinkVOValue getWeight() {
        return weight;
    }

    public void setWeight(HistoryRecordSinkVOValue weight) {
        this.weight = weight;
    }
}
