// Stand-in for the QN (Yolanda) scale SDK (com.yolanda.health.qnblesdk): scan settings; the scan
// time (ms, 0: until stopped) is the one the simulated scan keeps.
package com.yolanda.health.qnblesdk.out;

import com.yolanda.health.qnblesdk.constant.CheckStatus;
import com.yolanda.health.qnblesdk.listener.QNResultCallback;

public class QNConfig {
    /**
     * Only scanOutTime has a getter here, while the SDK's QNConfig has one for every setting.
     */
    private boolean allowDuplicates, onlyScreenOn, notCheckGPS;
    private long duration, scanOutTime, connectOutTime;
    private int unit;

    public void setAllowDuplicates(boolean allowDuplicates) {
        this.allowDuplicates = allowDuplicates;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setScanOutTime(long scanOutTime) {
        this.scanOutTime = scanOutTime;
    }

    public long getScanOutTime() {
        return scanOutTime;
    }

    public void setConnectOutTime(long connectOutTime) {
        this.connectOutTime = connectOutTime;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public void setOnlyScreenOn(boolean onlyScreenOn) {
        this.onlyScreenOn = onlyScreenOn;
    }

    public void setNotCheckGPS(boolean notCheckGPS) {
        this.notCheckGPS = notCheckGPS;
    }

    public void save(QNResultCallback callback) {
        callback.onResult(CheckStatus.OK.getCode(), CheckStatus.OK.getMsg());
    }
}
