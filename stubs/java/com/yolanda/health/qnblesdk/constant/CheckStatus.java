// Stand-in for the QN (Yolanda) scale SDK (com.yolanda.health.qnblesdk): result codes.
package com.yolanda.health.qnblesdk.constant;

public enum CheckStatus {
    OK(0, "成功"), ERROR_BLUETOOTH_CLOSED(1, "蓝牙未开启"), ERROR_SCANNING(2, "正在扫描");

    private final int code;
    private final String msg;

    CheckStatus(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
