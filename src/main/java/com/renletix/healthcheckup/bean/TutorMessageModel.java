/*
 * Wraps a list of message beans under reminders. The list starts empty, so the getter returns an
 * empty list until setReminders replaces it.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class TutorMessageModel {

    List<TutorMessageBean> reminders = new ArrayList<>();

    public List<TutorMessageBean> getReminders() {
        return reminders;
    }

    public void setReminders(List<TutorMessageBean> reminders) {
        this.reminders = reminders;
    }
}
