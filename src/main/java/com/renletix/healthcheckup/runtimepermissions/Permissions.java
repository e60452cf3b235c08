package com.renletix.healthcheckup.runtimepermissions;

/**
 * <p>
 * <p>
 * 描述：  权限属性
 */
enum Permissions {

    /**
     * The three states a permission lookup can report.
     */
    GRANTED,
    DENIED,
    NOT_FOUND
}
