/*
 * Callback that receives the chosen item as an int.
 */
package com.renletix.healthcheckup.module.knowledge.detail;

public interface OnDynamicSelectedListener {
    // 选择对应的item
    void selected(int item);
}
