/*
 * Pairs the user's StudentPlanBean with a head image String; both are null until set.
 */
package com.renletix.healthcheckup.bean;

public class StudentPlanModel {
    private StudentPlanBean userPlan;
    /**
     * Kept as a String; the class does not check its form.
     */
    private String headImage;

    public StudentPlanBean getUserPlan() {
        return userPlan;
    }

    public void setUserPlan(StudentPlanBean userPlan) {
        this.userPlan = userPlan;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }
}
