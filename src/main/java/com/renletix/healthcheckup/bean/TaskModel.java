/*
 * Wraps the list of TaskBean items in one model; the list starts empty and the getter returns it
 * directly.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class TaskModel {
    private List<TaskBean> tasks = new ArrayList<>();

    public List<TaskBean> getTasks() {
        return tasks;
    }

    public void setTasks(List<TaskBean> tasks) {
        this.tasks = tasks;
    }
}
