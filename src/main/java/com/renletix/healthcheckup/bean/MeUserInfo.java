/*
 * Holds the user's identity, contact, body and profile fields plus tutor and authentication flags,
 * each behind a plain getter and setter. Three of the getters return Boolean, not boolean, so
 * unboxing their results can throw where the plain boolean getters cannot.
 */
package com.renletix.healthcheckup.bean;

/**
 * Profile of the logged-in user. sex and the two authentication states are null while unset.
 */
public class MeUserInfo {
    private long id;
    private String name;
    /**
     * Kept as text, so formatting such as leading zeros or a plus sign is preserved.
     */
    private String mobile;
    private String avatar;
    /**
     * Unboxing a null here, as in if (info.getSex()), throws NullPointerException; comparing with
     * Boolean.TRUE avoids this.
     */
    private Boolean sex;
    /**
     * An int with no unit fixed here; 0 until set.
     */
    private int height;
    /** birthday in epoch milliseconds, 0 when unset */
    private long birthday;
    /**
     * Stored separately from birthday and never recomputed here, so the two can disagree; for
     * example, a birthday of 0 can sit beside a nonzero age.
     */
    private int age;
    private String address;
    private String introduction;
    /** true for a tutor account */
    private boolean role;
    /**
     * 0 until set, and kept independent of role; nothing here clears it when role is false.
     */
    private long tutorId;
    /**
     * A plain boolean that is false by default, unlike the nullable Boolean fields that follow.
     */
    private boolean perfectInformation;
    /**
     * Like sex, these two wrappers must be checked for null before they are unboxed.
     */
    private Boolean tutorAuthenticationStatus;
    private Boolean wechatAuthenticationStatus;
    /**
     * An int count that is 0 by default.
     */
    private int helpNum;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public boolean isRole() {
        return role;
    }

    public void setRole(boolean role) {
        this.role = role;
    }

    public long getTutorId() {
        return tutorId;
    }

    public void setTutorId(long tutorId) {
        this.tutorId = tutorId;
    }

    public boolean isPerfectInformation() {
        return perfectInformation;
    }

    public void setPerfectInformation(boolean perfectInformation) {
        this.perfectInformation = perfectInformation;
    }

    public Boolean getTutorAuthenticationStatus() {
        return tutorAuthenticationStatus;
    }

    public void setTutorAuthenticationStatus(Boolean tutorAuthenticationStatus) {
        this.tutorAuthenticationStatus = tutorAuthenticationStatus;
    }

    public Boolean getWechatAuthenticationStatus() {
        return wechatAuthenticationStatus;
    }

    public void setWechatAuthenticationStatus(Boolean wechatAuthenticationStatus) {
        this.wechatAuthenticationStatus = wechatAuthenticationStatus;
    }

    public int getHelpNum() {
        return helpNum;
    }

    public void setHelpNum(int helpNum) {
        this.helpNum = helpNum;
    }
}
