// Stand-in for the Bodivis scale SDK (cn.com.bodivis.scalelib): scan callbacks (main thread).
package cn.com.bodivis.scalelib.callback;

import cn.com.bodivis.scalelib.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {
    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
