/*
 * Pairs a mobile number string with a registration time stored as a long.
 */
package com.renletix.healthcheckup.bean;

public class InvitationNumberBean {
    private String mobile;
    /**
     * No unit is fixed here; 0 until set.
     */
    private long registerTime;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }
}
