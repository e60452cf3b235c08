/*
 * Student detail data: nickname, remark, an image string, sex, age, height, a master flag and a
 * list of StudentDetailReduceIndicators.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class StudentDetailUserBean {
    private String nickName;
    private String remark;
    /**
     * images is one String, not a list.
     */
    private String images;
    /**
     * Boxed Boolean that may be null, unlike the primitive master flag, which defaults to false.
     */
    private Boolean sex;
    private int age;
    private int height;
    /**
     * Its getter is isMaster, the bean form for a primitive boolean.
     */
    private boolean master;
    /**
     * Empty by default; the getter returns the stored list itself, so edits through it change this
     * bean.
     */
    private List<StudentDetailReduceIndicators> reduceIndicators = new ArrayList<>();

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public Boolean getSex() {
        return sex;
    }

    public void setSex(Boolean sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isMaster() {
        return master;
    }

    public void setMaster(boolean master) {
        this.master = master;
    }

    public List<StudentDetailReduceIndicators> getReduceIndicators() {
        return reduceIndicators;
    }

    public void setReduceIndicators(List<StudentDetailReduceIndicators> reduceIndicators) {
        this.reduceIndicators = reduceIndicators;
    }
}
