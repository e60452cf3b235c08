package com.renletix.healthcheckup.bean;

/**
 * Envelope of a server answer, as HttpGetUtil reads it: success flag, business code, message and the model.
 */
public class ResponseBean<T> {
    private boolean success;
    private int businessCode;
    private String message;
    private T model;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(int businessCode) {
        this.businessCode = businessCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getModel() {
        return model;
    }

    public void setModel(T model) {
        this.model = model;
    }
}
