/*
 * Holds one access token string, null until setAccessToken is called.
 */
package com.renletix.healthcheckup.bean;

public class RegisterBean {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
