/*
 * Wraps QuestionsResultBean in SectionEntity so one adapter list can hold both header rows and
 * bean rows.
 */
package com.renletix.healthcheckup.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class QuestionResultData extends SectionEntity<QuestionsResultBean> {
    /**
     * Builds a header row, passing the flag and title straight to SectionEntity.
     */
    public QuestionResultData(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Builds a content row that carries the given bean.
     */
    public QuestionResultData(QuestionsResultBean bean) {
        super(bean);
    }
}
