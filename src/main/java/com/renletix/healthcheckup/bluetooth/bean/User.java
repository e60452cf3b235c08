/*
 * Holds a measured user's id, height, gender text, birth date and two chosen int values.
 */
package com.renletix.healthcheckup.bluetooth.bean;

import java.util.Date;

/**
 * The user the QN scale SDK measures.
 */
public class User {
    /**
     * The id is kept as a String, null until set.
     */
    private String userId;
    /**
     * An int height, 0 until set.
     */
    private int height;
    /** "male" or "female" */
    private String gender;
    /**
     * The getter returns the stored Date itself, and Date is mutable, so changing it changes this
     * user.
     */
    private Date birthDay;
    /**
     * choseShape and choseGoal are ints with no range checked here, and both are 0 when unset.
     */
    private int choseShape;
    private int choseGoal;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Date getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(Date birthDay) {
        this.birthDay = birthDay;
    }

    public int getChoseShape() {
        return choseShape;
    }

    public void setChoseShape(int choseShape) {
        this.choseShape = choseShape;
    }

    public int getChoseGoal() {
        return choseGoal;
    }

    public void setChoseGoal(int choseGoal) {
        this.choseGoal = choseGoal;
    }
}
