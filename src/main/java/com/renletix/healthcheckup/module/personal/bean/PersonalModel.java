/*
 * Holds a user's profile as parsed from the user-info answer: id, nickname, avatar and background
 * image addresses, introduction, and two flags. PersonalPresenter hands it to the view through
 * setUserInfoBack.
 */
package com.renletix.healthcheckup.module.personal.bean;

/**
 * A user's public page; no caller reads it yet.
 */
public class PersonalModel {
    private long id;
    private String nickname;
    private String headImage;
    /**
     * This is a boxed Boolean, so it stays null when no value is set. role is a primitive and
     * defaults to false instead.
     */
    private Boolean sex;
    private boolean role;
    private String introduction;
    private String background;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public Boolean getSex() {
        return sex;
    }

    public void setSex(Boolean sex) {
        this.sex = sex;
    }

    public boolean isRole() {
        return role;
    }

    public void setRole(boolean role) {
        this.role = role;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }
}
