/*
 * One task: an int id, a name and a done flag.
 */
package com.renletix.healthcheckup.bean;

public class TaskBean {
    private int taskId;
    private String name;
    /**
     * Primitive boolean, so a task reads as not done until setDone(true) is called.
     */
    private boolean done;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
