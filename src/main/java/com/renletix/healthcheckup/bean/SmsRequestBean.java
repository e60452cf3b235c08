package com.renletix.healthcheckup.bean;

/**
 * Body of the verification-code request (same fields as the JSON the presenters post there).
 */
public class SmsRequestBean {
    private String mobile;
    private String action;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
