package com.renletix.healthcheckup.bean;

public class CalendarBean {
    private long id;
    /** day as text; the calendar marks days by it */
    private String date;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
