/*
 * Pairs a pageCountId with a TutorInfo. Until they are set, info is null and pageCountId is 0, and
 * neither setter checks its input.
 */
package com.renletix.healthcheckup.bean;

public class TutorModel {

    long pageCountId;

    TutorInfo info;

    public long getPageCountId() {
        return pageCountId;
    }

    public void setPageCountId(long pageCountId) {
        this.pageCountId = pageCountId;
    }

    public TutorInfo getInfo() {
        return info;
    }

    public void setInfo(TutorInfo info) {
        this.info = info;
    }
}
