/*
 * Home feed header row carrying one IndexRecordBean; its view type stays the inherited
 * dynamic-list default until it is set.
 */
package com.renletix.healthcheckup.module.home.itemViews.bean;

import com.renletix.healthcheckup.bean.IndexRecordBean;

public class HomeHeadItemBean extends HomeBaseBean {
    private IndexRecordBean indexRecordBean;

    public IndexRecordBean getIndexRecordBean() {
        return indexRecordBean;
    }

    public void setIndexRecordBean(IndexRecordBean indexRecordBean) {
        this.indexRecordBean = indexRecordBean;
    }
}
