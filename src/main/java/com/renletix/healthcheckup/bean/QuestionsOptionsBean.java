/*
 * One selectable option: a long id and its display name.
 */
package com.renletix.healthcheckup.bean;

public class QuestionsOptionsBean {
    /**
     * The value a QuestionsBean stores as its answerId when this option is chosen.
     */
    private long id;
    private String optionName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }
}
