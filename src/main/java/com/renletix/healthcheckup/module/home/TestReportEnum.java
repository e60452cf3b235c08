/*
 * Declares four constants, SEARCH_REPORT, UPLOAD_REPORT, REPORT_MANAGER and TEST_ORDER, with no
 * fields or methods.
 */
package com.renletix.healthcheckup.module.home;

public enum TestReportEnum {
  SEARCH_REPORT, UPLOAD_REPORT, REPORT_MANAGER,TEST_ORDER
}
