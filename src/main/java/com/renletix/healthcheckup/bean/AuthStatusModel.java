/*
 * Pairs two AuthStatusBean values, one for tutor authentication and one for WeChat authentication;
 * each is null until set.
 */
package com.renletix.healthcheckup.bean;

public class AuthStatusModel {
    /**
     * The fields are package-private, so classes in this package can read or write them directly
     * without the accessors.
     */
    AuthStatusBean tutorAuthentication;
    AuthStatusBean weChatAuthentication;

    public AuthStatusBean getTutorAuthentication() {
        return tutorAuthentication;
    }

    public void setTutorAuthentication(AuthStatusBean tutorAuthentication) {
        this.tutorAuthentication = tutorAuthentication;
    }

    public AuthStatusBean getWeChatAuthentication() {
        return weChatAuthentication;
    }

    public void setWeChatAuthentication(AuthStatusBean weChatAuthentication) {
        this.weChatAuthentication = weChatAuthentication;
    }
}
