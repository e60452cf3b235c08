/*
 * Holds a list of StudentsUserBean together with two counts, total students and new students.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class StudentsUserModel {
    /**
     * Starts empty; the two counts are stored separately rather than derived from this list's
     * size, so they can differ from it.
     */
    private List<StudentsUserBean> userList = new ArrayList<>();
    private int totalStudent;// 总用户,包含已经减脂成功的
    private int totalNewStudent;// 新增用户

    public List<StudentsUserBean> getUserList() {
        return userList;
    }

    public void setUserList(List<StudentsUserBean> userList) {
        this.userList = userList;
    }

    public int getTotalStudent() {
        return totalStudent;
    }

    public void setTotalStudent(int totalStudent) {
        this.totalStudent = totalStudent;
    }

    public int getTotalNewStudent() {
        return totalNewStudent;
    }

    public void setTotalNewStudent(int totalNewStudent) {
        this.totalNewStudent = totalNewStudent;
    }
}
