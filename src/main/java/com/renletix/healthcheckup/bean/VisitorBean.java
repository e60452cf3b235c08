/*
 * A visitor's profile: int id, username, sex, height and birthday, serializable as a whole.
 */
package com.renletix.healthcheckup.bean;

import java.io.Serializable;

/**
 * Implements Serializable; every field is a primitive or a String, so nothing blocks Java
 * serialization.
 */
public class VisitorBean implements Serializable {
    /**
     * An int id, unlike the long ids in StudentsUserBean and WhrBean.
     */
    private int id;
    private String username;
    /** true for male */
    private boolean sex;
    /**
     * An int, with no unit or range checked here.
     */
    private int height;
    /** epoch milliseconds */
    private long birthday;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public boolean isSex() {
        return sex;
    }

    public void setSex(boolean sex) {
        this.sex = sex;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }
}
