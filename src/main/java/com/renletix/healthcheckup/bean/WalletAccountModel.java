/*
 * Holds one account string, null until setAccount is called.
 */
package com.renletix.healthcheckup.bean;

public class WalletAccountModel {
    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
