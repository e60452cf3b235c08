/*
 * Carries a login result: an access token, an app type, a role flag, a bound-tutor flag, an
 * info-complete flag and a LoginInfo.
 */
package com.renletix.healthcheckup.bean;

public class LoginModel {

    private String accessToken;
    /**
     * The accessors for isBindTutor and isInfoPerfect drop the is prefix from the setter names, so
     * bean tools see the properties bindTutor and infoPerfect, which differ from the field names.
     */
    private boolean isBindTutor;
    private String appType;

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    /**
     * role is a boolean, so it can hold only two states; info stays null until set.
     */
    private boolean role;
    private LoginInfo info;
    private boolean isInfoPerfect;

    public boolean isInfoPerfect() {
        return isInfoPerfect;
    }

    public void setInfoPerfect(boolean infoPerfect) {
        isInfoPerfect = infoPerfect;
    }

    public LoginInfo getInfo() {
        return info;
    }

    public void setInfo(LoginInfo info) {
        this.info = info;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public boolean isBindTutor() {
        return isBindTutor;
    }

    public void setBindTutor(boolean bindTutor) {
        isBindTutor = bindTutor;
    }

    public boolean isRole() {
        return role;
    }

    public void setRole(boolean role) {
        this.role = role;
    }


}
