/*
 * Wraps a HomeItemBean as a section entry: one constructor makes a titled header, the other makes
 * a data item.
 */
package com.renletix.healthcheckup.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class AllAppData extends SectionEntity<HomeItemBean> {

    public AllAppData(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public AllAppData(HomeItemBean homeData) {
        super(homeData);
    }


}
