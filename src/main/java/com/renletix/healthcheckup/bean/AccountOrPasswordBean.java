/*
 * Carries one package-visible flag with no checks; it reads false until a setter sets it.
 */
package com.renletix.healthcheckup.bean;

public class AccountOrPasswordBean {
    boolean noAccountOrPassword;

    public boolean isNoAccountOrPassword() {
        return noAccountOrPassword;
    }

    public void setNoAccountOrPassword(boolean noAccountOrPassword) {
        this.noAccountOrPassword = noAccountOrPassword;
    }
}
