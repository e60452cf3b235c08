/*
 * Splits tutor entries into two lists named master and servant. Each starts empty and is replaced
 * as a whole by its setter.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class TutorInfo {

    /**
     * This field and servant are package-private, so classes in this package can read or reassign
     * them without the accessors.
     */
    List<TutorInfoBean> master = new ArrayList<>();

    List<TutorInfoBean> servant = new ArrayList<>();

    public List<TutorInfoBean> getMaster() {
        return master;
    }

    public void setMaster(List<TutorInfoBean> master) {
        this.master = master;
    }

    public List<TutorInfoBean> getServant() {
        return servant;
    }

    public void setServant(List<TutorInfoBean> servant) {
        this.servant = servant;
    }
}
