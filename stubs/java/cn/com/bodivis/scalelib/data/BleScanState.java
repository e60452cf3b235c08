// Stand-in for the Bodivis scale SDK (cn.com.bodivis.scalelib): whether a scan is running.
package cn.com.bodivis.scalelib.data;

public enum BleScanState {
    STATE_IDLE, STATE_SCANNING
}
