/*
 * Holds scan and connect settings as plain fields: a duplicates flag, a duration, two timeouts, a
 * unit code and a screen-on flag.
 */
package com.renletix.healthcheckup.bluetooth.bean;

/**
 * Settings copied into the QN scale SDK's config before a scan.
 */
public class Config {
    /**
     * Every field starts at false or 0 because no defaults are set here, so any setter not called
     * leaves false or 0 in what gets copied.
     */
    private boolean allowDuplicates;
    private int duration;
    /**
     * The timeouts are longs while duration is an int; this class does not fix the unit of any of
     * them.
     */
    private long scanOutTime;
    private long connectOutTime;
    private int unit;
    private boolean onlyScreenOn;

    public boolean isAllowDuplicates() {
        return allowDuplicates;
    }

    public void setAllowDuplicates(boolean allowDuplicates) {
        this.allowDuplicates = allowDuplicates;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getScanOutTime() {
        return scanOutTime;
    }

    public void setScanOutTime(long scanOutTime) {
        this.scanOutTime = scanOutTime;
    }

    public long getConnectOutTime() {
        return connectOutTime;
    }

    public void setConnectOutTime(long connectOutTime) {
        this.connectOutTime = connectOutTime;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public boolean isOnlyScreenOn() {
        return onlyScreenOn;
    }

    public void setOnlyScreenOn(boolean onlyScreenOn) {
        this.onlyScreenOn = onlyScreenOn;
    }
}
