// Stand-in for the QN (Yolanda) scale SDK (com.yolanda.health.qnblesdk): a scale found by a scan.
package com.yolanda.health.qnblesdk.out;

public class QNBleDevice {
    private final String mac;
    private final String name;

    QNBleDevice(String mac, String name) {
        this.mac = mac;
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }
}
