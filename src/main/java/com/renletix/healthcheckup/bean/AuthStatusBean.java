/*
 * Serializable pair of an int status code and a message string; the code's meanings are listed on
 * the field.
 */
package com.renletix.healthcheckup.bean;

import java.io.Serializable;

public class AuthStatusBean implements Serializable {
    /** -2 failed, -1 not submitted, 0 under review, 1 passed */
    private int status;
    /**
     * Text that goes with status; null until it is set.
     */
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
