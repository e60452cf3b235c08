/*
 * Data holder for the health record page header: identity, body measures and two status values,
 * each kept in its own field with a plain getter and setter.
 */
package com.renletix.healthcheckup.bean;

/**
 * Head of the health record page.
 */
public class RecordInfo {
    private String name;
    private String avatar;
    /**
     * Boxed Boolean, so it is null when unset, and unboxing it to boolean then throws
     * NullPointerException.
     */
    private Boolean sex;
    private int height;
    private int age;
    /**
     * Weight is a double while height and age are ints, so only weight keeps a fraction.
     */
    private double weight;
    private String weightStatus;
    /**
     * Held as an int and stored as given; nothing here limits its range.
     */
    private int perfect;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Boolean getSex() {
        return sex;
    }

    public void setSex(Boolean sex) {
        this.sex = sex;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public String getWeightStatus() {
        return weightStatus;
    }

    public void setWeightStatus(String weightStatus) {
        this.weightStatus = weightStatus;
    }

    public int getPerfect() {
        return perfect;
    }

    public void setPerfect(int perfect) {
        this.perfect = perfect;
    }
}
