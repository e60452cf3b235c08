/*
 * Lists seven kinds of content a tab can hold.
 */
package com.renletix.healthcheckup.tutor.student;

/**
 * Tab 内容类型
 */
public enum TabEnum {
    HEALTH_RECORD,
    REDUCE_FAT_AQ,
    MEDICAL_REPORT,
    KETONE_RECORD,
    WHR_RECORD,
    REDUCE_PLAN,
    REDUCE_SCHEME
}
