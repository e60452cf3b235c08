// Stand-in for the Bodivis scale SDK (cn.com.bodivis.scalelib): connection callbacks (main thread;
// the gatt argument is null, no real link exists).
package cn.com.bodivis.scalelib.callback;

import android.bluetooth.BluetoothGatt;

import cn.com.bodivis.scalelib.data.BleDevice;
import cn.com.bodivis.scalelib.exception.BleException;

public abstract class BleGattCallback {
    public abstract void onStartConnect();

    public abstract void onConnectFail(BleException exception);

    public abstract void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);

    public abstract void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
