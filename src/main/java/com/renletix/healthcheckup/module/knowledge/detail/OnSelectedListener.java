/*
 * Callback that receives the chosen report reason; ReportDialogFragment passes one of three fixed
 * strings.
 */
package com.renletix.healthcheckup.module.knowledge.detail;

public interface OnSelectedListener {
    /**
     *  // 选择对应的举报原因
     *
     * INFRINGEMENT_OF_COPYRIGHT, // 侵犯版权
     * POLITICALLY_SENSITIVE,
     * VULGAR_IN_CONTENT
     **/
    void selected(String reportType);
}
