// Stand-in for the Lifesense BLE SDK (com.lifesense.ble): pairing steps and results (main thread).
package com.lifesense.ble;

import com.lifesense.ble.bean.LsDeviceInfo;
import com.lifesense.ble.bean.constant.OperationCommand;
import com.lifesense.ble.bean.constant.ProductUserInfoType;

import java.util.List;

public abstract class PairCallback {
    public void onPairResults(LsDeviceInfo lsDeviceInfo, int status) {
    }

    public void onDeviceOperationCommandUpdate(String macAddress, OperationCommand command, Object data) {
    }

    public void onDiscoverUserInfo(String macAddress, List userList) {
    }

    public void onClearUserRecordsStateChange(String macAddress, int state) {
    }

    public void onDeviceConfigInfoSettingSuccess(String macAddress, ProductUserInfoType type) {
    }

    public void onDeviceUnitUpdateStateChange(String macAddress, int state) {
    }

    public void onUnbindResults(LsDeviceInfo lsDeviceInfo, int status) {
    }

    public void onWifiPasswordConfigResults(LsDeviceInfo lsDeviceInfo, boolean success, int code) {
    }
}
