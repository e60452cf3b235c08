/*
 * Wraps one WithdrawDetailsBean under withdrawDetails. The field starts null, and the setter
 * stores the given object without copying or checking it.
 */
package com.renletix.healthcheckup.bean;

public class WithdrawDetailsModel {

    WithdrawDetailsBean withdrawDetails;

    public WithdrawDetailsBean getWithdrawDetails() {
        return withdrawDetails;
    }

    public void setWithdrawDetails(WithdrawDetailsBean withdrawDetails) {
        this.withdrawDetails = withdrawDetails;
    }
}
