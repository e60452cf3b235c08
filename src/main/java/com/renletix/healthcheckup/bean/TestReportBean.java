/*
 * Describes one report entry by an int resource id, an image source string and a TestReportEnum
 * value.
 */
package com.renletix.healthcheckup.bean;

import com.renletix.healthcheckup.module.home.TestReportEnum;

public class TestReportBean {
    private int resId;
    /**
     * Defaults to an empty string rather than null, so reads need no null check unless a setter
     * stores null.
     */
    private String imageSource = "";
    /**
     * Package-private and null until set.
     */
    TestReportEnum testReportEnum;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getImageSource() {
        return imageSource;
    }

    public void setImageSource(String imageSource) {
        this.imageSource = imageSource;
    }

    public TestReportEnum getTestReportEnum() {
        return testReportEnum;
    }

    public void setTestReportEnum(TestReportEnum testReportEnum) {
        this.testReportEnum = testReportEnum;
    }
}
