/*
 * Groups one tutor's detail bean with a list of user beans and a total count, as plain fields with
 * accessors.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class TutorDetailModel {

    /**
     * Set on its own. Nothing keeps it equal to userList.size(); for example, it can be 40 while
     * the list holds 10 entries.
     */
    long totalUser;

    List<StudentsUserBean> userList = new ArrayList<>();

    /**
     * Starts null, unlike userList, so callers must null-check getTutor() until setTutor runs.
     */
    TutorDetailBean tutor;

    public long getTotalUser() {
        return totalUser;
    }

    public void setTotalUser(long totalUser) {
        this.totalUser = totalUser;
    }

    public List<StudentsUserBean> getUserList() {
        return userList;
    }

    public void setUserList(List<StudentsUserBean> userList) {
        this.userList = userList;
    }

    public TutorDetailBean getTutor() {
        return tutor;
    }

    public void setTutor(TutorDetailBean tutor) {
        this.tutor = tutor;
    }
}
