/*
 * One student in a list: id, nickname, remark, avatar, sex, an info string and reduce indicators.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class StudentsUserBean {
    /**
     * A long id, 0 until set.
     */
    private long id;
    /**
     * Named nickname here but nickName in StudentDetailUserBean, so the two beans have different
     * accessor names.
     */
    private String nickname;
    private String remark;
    private String avatar;
    /**
     * Boxed Boolean, null when unset.
     */
    private Boolean sex;
    private String info;
    /**
     * Same element type as StudentDetailUserBean.reduceIndicators under a different name; it
     * starts empty, and the getter returns the stored list itself.
     */
    private List<StudentDetailReduceIndicators> reduceIndicatorVOS = new ArrayList<>();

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public List<StudentDetailReduceIndicators> getReduceIndicatorVOS() {
        return reduceIndicatorVOS;
    }

    public void setReduceIndicatorVOS(List<StudentDetailReduceIndicators> reduceIndicatorVOS) {
        this.reduceIndicatorVOS = reduceIndicatorVOS;
    }
}
