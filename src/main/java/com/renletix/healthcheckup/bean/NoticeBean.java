package com.renletix.healthcheckup.bean;

import java.io.Serializable;

/**
 * Notice from the server; status "1" means it should be shown. Passed in an intent.
 */
public class NoticeBean implements Serializable {
    private String status;
    private String title;
    private String description;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
