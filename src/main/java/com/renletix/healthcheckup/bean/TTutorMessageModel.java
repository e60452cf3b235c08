/*
 * Wraps a list of TTutorMessageBean under reminders, which starts empty, so getReminders returns a
 * list until it is replaced.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class TTutorMessageModel {
    List<TTutorMessageBean> reminders = new ArrayList<>();

    public List<TTutorMessageBean> getReminders() {
        return reminders;
    }

    public void setReminders(List<TTutorMessageBean> reminders) {
        this.reminders = reminders;
    }
}
