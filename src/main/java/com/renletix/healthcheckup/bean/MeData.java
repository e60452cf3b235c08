/*
 * Wraps a MeItemBean as a section entry: one constructor makes a titled header, the other makes a
 * data item.
 */
package com.renletix.healthcheckup.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MeData extends SectionEntity<MeItemBean> {

    public MeData(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MeData(MeItemBean homeData) {
        super(homeData);
    }
}
