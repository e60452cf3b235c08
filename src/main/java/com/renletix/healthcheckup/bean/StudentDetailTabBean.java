/*
 * Describes one bottom tab: an int resource id, a display name, and the TabEnum value that
 * identifies it.
 */
package com.renletix.healthcheckup.bean;

import com.renletix.healthcheckup.tutor.student.TabEnum;

/**
 * 底部tab的信息类
 */
public class StudentDetailTabBean {
    int resId;
    String tabName;
    /**
     * Null until set; an unset resId reads as 0.
     */
    TabEnum tabEnum;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public TabEnum getTabEnum() {
        return tabEnum;
    }

    public void setTabEnum(TabEnum tabEnum) {
        this.tabEnum = tabEnum;
    }
}
