/*
 * Has the same two package-private fields as InvitationModel, an invite count and a register
 * address, but it is a separate type, so one cannot stand in for the other.
 */
package com.renletix.healthcheckup.bean;

public class InvitationStudentModel {
    long totalSuccessInvite;
    String registerAddress;

    public long getTotalSuccessInvite() {
        return totalSuccessInvite;
    }

    public void setTotalSuccessInvite(long totalSuccessInvite) {
        this.totalSuccessInvite = totalSuccessInvite;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }
}
