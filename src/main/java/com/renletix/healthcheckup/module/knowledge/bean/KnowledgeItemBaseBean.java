/*
 * Holds an integer view-type code for a knowledge list item, with constants 0 to 3 naming the
 * expected codes; the setter does not check the value.
 */
package com.renletix.healthcheckup.module.knowledge.bean;

public class KnowledgeItemBaseBean {
    public static final int TYPE_LEFT_IMAGE = 0;
    public static final int TYPE_RIGHT_IMAGE = 1;
    public static final int TYPE_BOTTOM_IMAGE = 2;
    public static final int TYPE_NONE_IMAGE = 3;
    /**
     * Defaults to 0, which equals TYPE_LEFT_IMAGE, until a setter runs.
     */
    private int knowledgeViewType;

    public int getKnowledgeViewType() {
        return knowledgeViewType;
    }

    public void setKnowledgeViewType(int knowledgeViewType) {
        this.knowledgeViewType = knowledgeViewType;
    }
}
