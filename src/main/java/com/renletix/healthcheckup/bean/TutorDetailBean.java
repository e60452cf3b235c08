/*
 * Holds one tutor's profile as a serializable set of fields with pass-through getters and setters
 * and no logic or checks between them. Scalar fields keep Java defaults (0, false or null) until a
 * setter runs. The two tag lists start as empty ArrayLists, so reading them before any set gives
 * an empty list, not null.
 */
package com.renletix.healthcheckup.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The class is Serializable but declares no serialVersionUID, so the JVM derives one from the
 * class members. Adding, removing or retyping a field changes that id, and copies written earlier
 * then fail to read back. Serializing also needs any List passed to a setter to be serializable;
 * the default ArrayList of String is.
 */
public class TutorDetailBean implements Serializable{

    /**
     * A primitive long, so an unset id reads as 0 and cannot be told apart from a real id of 0.
     */
    private long id;

    private String avatar;

    private String trueName;

    private String mobile;

    private String tutorTitle;

    /**
     * Kept apart from helpNum below. No code here links the two counts, so each one has to be set
     * on its own.
     */
    private int numberOfHelpers;

    /**
     * Stored as a String, as starRating is, so no numeric range is checked and any text is kept as
     * given.
     */
    private String serviceRating;

    private String introduction;

    /**
     * This flag and the two status flags below are primitive booleans, so a value that was never
     * set reads as false.
     */
    private boolean focus;

    private boolean tutorAuthenticationStatus;

    private boolean wechatAuthenticationStatus;

    private String qrCord;

    private int helpNum;//目前监督的用户数量

    private boolean sex;

    /**
     * A plain double; the bean applies no unit, rounding or sign check.
     */
    private double totalReduceWeight;//累计帮助导师减承重

    private boolean master;

    private String nickName;

    private String starRating;

    private String workExperience;//工作经验

    /**
     * Starts empty, so getTutorTagList returns null only after setTutorTagList(null) has been
     * called.
     */
    private List<String> tutorTagList = new ArrayList<>();

    private List<String> tagList = new ArrayList<>();//患者标签列表

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTutorTitle() {
        return tutorTitle;
    }

    public void setTutorTitle(String tutorTitle) {
        this.tutorTitle = tutorTitle;
    }

    public int getNumberOfHelpers() {
        return numberOfHelpers;
    }

    public void setNumberOfHelpers(int numberOfHelpers) {
        this.numberOfHelpers = numberOfHelpers;
    }

    public String getServiceRating() {
        return serviceRating;
    }

    public void setServiceRating(String serviceRating) {
        this.serviceRating = serviceRating;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }

    public boolean isTutorAuthenticationStatus() {
        return tutorAuthenticationStatus;
    }

    public void setTutorAuthenticationStatus(boolean tutorAuthenticationStatus) {
        this.tutorAuthenticationStatus = tutorAuthenticationStatus;
    }

    public boolean isWechatAuthenticationStatus() {
        return wechatAuthenticationStatus;
    }

    public void setWechatAuthenticationStatus(boolean wechatAuthenticationStatus) {
        this.wechatAuthenticationStatus = wechatAuthenticationStatus;
    }

    public String getQrCord() {
        return qrCord;
    }

    public void setQrCord(String qrCord) {
        this.qrCord = qrCord;
    }

    public int getHelpNum() {
        return helpNum;
    }

    public void setHelpNum(int helpNum) {
        this.helpNum = helpNum;
    }

    public boolean isSex() {
        return sex;
    }

    public void setSex(boolean sex) {
        this.sex = sex;
    }

    public double getTotalReduceWeight() {
        return totalReduceWeight;
    }

    public void setTotalReduceWeight(double totalReduceWeight) {
        this.totalReduceWeight = totalReduceWeight;
    }

    public boolean isMaster() {
        return master;
    }

    public void setMaster(boolean master) {
        this.master = master;
    }

    public String getStarRating() {
        return starRating;
    }

    public void setStarRating(String starRating) {
        this.starRating = starRating;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to the result changes this bean's
     * tags.
     */
    public List<String> getTutorTagList() {
        return tutorTagList;
    }

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list show through
     * this bean, and passing null makes the getter return null.
     */
    public void setTutorTagList(List<String> tutorTagList) {
        this.tutorTagList = tutorTagList;
    }

    public String getWorkExperience() {
        return workExperience;
    }

    public void setWorkExperience(String workExperience) {
        this.workExperience = workExperience;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }
}
