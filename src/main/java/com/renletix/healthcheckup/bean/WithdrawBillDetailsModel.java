/*
 * Wraps one WithdrawBillDetailsBean under settlementDetails, which stays null until
 * setSettlementDetails runs. Callers must check for null before reading its fields.
 */
package com.renletix.healthcheckup.bean;

public class WithdrawBillDetailsModel {

    WithdrawBillDetailsBean settlementDetails;

    public WithdrawBillDetailsBean getSettlementDetails() {
        return settlementDetails;
    }

    public void setSettlementDetails(WithdrawBillDetailsBean settlementDetails) {
        this.settlementDetails = settlementDetails;
    }
}
