/*
 * Holds a short tutor entry as plain fields with pass-through accessors: an id, display fields,
 * status flags, counts and a tag list. TutorInfo and TutorRecommendModel hold lists of these
 * entries. Primitives default to 0 or false, strings to null, and the tag list to an empty
 * ArrayList.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class TutorInfoBean {

    /**
     * The key is named tutorId here, while TutorDetailBean calls it id. The two beans share no
     * field name for it, so copying between them needs an explicit assignment.
     */
    private long tutorId;

    private String avatar;

    private String trueName;

    private boolean sex;

    private boolean tutorAuthenticationStatus;

    private boolean wechatAuthenticationStatus;

    private int helpNum;

    private boolean master;

    /**
     * TutorDetailBean has a separate field named totalReduceWeight. Neither bean converts or links
     * the two values.
     */
    private double totalReduceFat;

    /**
     * The field is named isTemp, but its accessors are isTemp() and setTemp(). By bean naming
     * rules the property is therefore temp. Code that maps by field sees isTemp, while code that
     * maps by accessor sees temp.
     */
    private boolean isTemp;

    private String starRating;

    /**
     * Starts empty. The getter returns this list itself, and the setter keeps the caller's
     * reference without copying it.
     */
    private List<String> tutorTagList = new ArrayList<>();

    public long getTutorId() {
        return tutorId;
    }

    public void setTutorId(long tutorId) {
        this.tutorId = tutorId;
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

    public boolean isSex() {
        return sex;
    }

    public void setSex(boolean sex) {
        this.sex = sex;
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

    public int getHelpNum() {
        return helpNum;
    }

    public void setHelpNum(int helpNum) {
        this.helpNum = helpNum;
    }

    public boolean isMaster() {
        return master;
    }

    public void setMaster(boolean master) {
        this.master = master;
    }

    public double getTotalReduceFat() {
        return totalReduceFat;
    }

    public void setTotalReduceFat(double totalReduceFat) {
        this.totalReduceFat = totalReduceFat;
    }

    public boolean isTemp() {
        return isTemp;
    }

    public void setTemp(boolean temp) {
        isTemp = temp;
    }

    public String getStarRating() {
        return starRating;
    }

    public void setStarRating(String starRating) {
        this.starRating = starRating;
    }

    public List<String> getTutorTagList() {
        return tutorTagList;
    }

    public void setTutorTagList(List<String> tutorTagList) {
        this.tutorTagList = tutorTagList;
    }
}
