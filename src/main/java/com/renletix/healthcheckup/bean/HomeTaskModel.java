/*
 * Holds the everyday tasks as a list of plain strings. It starts empty, so a caller can loop over
 * it without a null check.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeTaskModel {
    List<String> everydayTasks = new ArrayList<>();


    public List<String> getEverydayTasks() {
        return everydayTasks;
    }

    public void setEverydayTasks(List<String> everydayTasks) {
        this.everydayTasks = everydayTasks;
    }

}
