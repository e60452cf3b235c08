// Stand-in for the Lifesense BLE SDK (com.lifesense.ble): a device found by a search.
package com.lifesense.ble.bean;

public class LsDeviceInfo {
    private final String deviceName;
    private final String macAddress;
    private final String protocolType;
    private final String modelNumber;
    private int pairStatus;
    private int registerStatus;
    private String deviceId;

    public LsDeviceInfo(String deviceName, String macAddress, String protocolType, String modelNumber, int pairStatus) {
        this.deviceName = deviceName;
        this.macAddress = macAddress;
        this.protocolType = protocolType;
        this.modelNumber = modelNumber;
        this.pairStatus = pairStatus;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getProtocolType() {
        return protocolType;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public int getPairStatus() {
        return pairStatus;
    }

    public void setPairStatus(int pairStatus) {
        this.pairStatus = pairStatus;
    }

    public int getRegisterStatus() {
        return registerStatus;
    }

    public void setRegisterStatus(int registerStatus) {
        this.registerStatus = registerStatus;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
