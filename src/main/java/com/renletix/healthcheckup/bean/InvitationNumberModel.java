/*
 * Pairs a count of successful invites with a list of InvitationNumberBean users.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class InvitationNumberModel {

    /**
     * The total is a separate field, not computed from userList.size(), so nothing here keeps the
     * two equal; the list starts empty.
     */
    private long totalSuccessInvite;
    private List<InvitationNumberBean> userList = new ArrayList<>();

    public long getTotalSuccessInvite() {
        return totalSuccessInvite;
    }

    public void setTotalSuccessInvite(long totalSuccessInvite) {
        this.totalSuccessInvite = totalSuccessInvite;
    }

    public List<InvitationNumberBean> getUserList() {
        return userList;
    }

    public void setUserList(List<InvitationNumberBean> userList) {
        this.userList = userList;
    }


}
