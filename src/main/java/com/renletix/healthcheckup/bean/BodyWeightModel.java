/*
 * Carries one id. It is a long because the sample id is outside the int range.
 */
package com.renletix.healthcheckup.bean;

public class BodyWeightModel {

    /**
     * id : 105516851510039
     */

    long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
