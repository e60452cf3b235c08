/*
 * Holds two Channel lists, subscribed and unsubscribed, each starting as an empty ArrayList, so
 * getters return an empty list rather than null unless a setter has passed null in.
 */
package com.renletix.healthcheckup.module.knowledge.bean;

import java.util.ArrayList;
import java.util.List;

public class SquareTagModel {
    private List<Channel> subscribedList=new ArrayList<>();

    private List<Channel> unsubscribeList=new ArrayList<>();

    public List<Channel> getSubscribedList() {
        return subscribedList;
    }

    public void setSubscribedList(List<Channel> subscribedList) {
        this.subscribedList = subscribedList;
    }

    public List<Channel> getUnsubscribeList() {
        return unsubscribeList;
    }

    public void setUnsubscribeList(List<Channel> unsubscribeList) {
        this.unsubscribeList = unsubscribeList;
    }
}
