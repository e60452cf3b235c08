/*
 * Holds the address, model and connection code of a found scale, together with the Lifesense SDK's
 * own LsDeviceInfo object.
 */
package com.renletix.healthcheckup.bean;

import com.lifesense.ble.bean.LsDeviceInfo;

/**
 * A Lifesense scale found by the search, as the device dialog lists it.
 */
public class DeviceBean {
    private String mac;
    private String model;
    /** 1 connected */
    private int connectStatus;
    /**
     * Stored beside mac and model, but the setters do not keep them in step, so mac and model can
     * differ from what this object holds.
     */
    private LsDeviceInfo lsDeviceInfo;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getConnectStatus() {
        return connectStatus;
    }

    public void setConnectStatus(int connectStatus) {
        this.connectStatus = connectStatus;
    }

    public LsDeviceInfo getLsDeviceInfo() {
        return lsDeviceInfo;
    }

    public void setLsDeviceInfo(LsDeviceInfo lsDeviceInfo) {
        this.lsDeviceInfo = lsDeviceInfo;
    }
}
