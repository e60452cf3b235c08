/*
 * Wraps one RecordInfo under info; it stays null until setInfo is called.
 */
package com.renletix.healthcheckup.bean;

/**
 * 体测数据
 */
public class RecordModel {
    RecordInfo info;

    public RecordInfo getInfo() {
        return info;
    }

    public void setInfo(RecordInfo info) {
        this.info = info;
    }
}
