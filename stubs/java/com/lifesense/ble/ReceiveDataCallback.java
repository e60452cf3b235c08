// Stand-in for the Lifesense BLE SDK (com.lifesense.ble): link states and measurements of the
// measuring devices (main thread). The simulated scale sends link states and A3 weights.
package com.lifesense.ble;

import com.lifesense.ble.bean.BloodGlucoseData;
import com.lifesense.ble.bean.BloodPressureData;
import com.lifesense.ble.bean.HeightData;
import com.lifesense.ble.bean.KitchenScaleData;
import com.lifesense.ble.bean.LsDeviceInfo;
import com.lifesense.ble.bean.PedometerData;
import com.lifesense.ble.bean.SportsModeData;
import com.lifesense.ble.bean.WeightData_A2;
import com.lifesense.ble.bean.WeightData_A3;
import com.lifesense.ble.bean.constant.CallerServiceState;
import com.lifesense.ble.bean.constant.DataSyncingState;
import com.lifesense.ble.bean.constant.DeviceConnectState;
import com.lifesense.ble.bean.constant.PacketProfile;
import com.lifesense.ble.bean.constant.ProductUserInfoType;

public abstract class ReceiveDataCallback {
    public void onDeviceConnectStateChange(DeviceConnectState state, String macAddress) {
    }

    public void onReceiveWeightData_A3(WeightData_A3 data) {
    }

    public void onReceiveWeightDta_A2(WeightData_A2 data) {
    }

    public void onReceiveBloodPressureData(BloodPressureData data) {
    }

    public void onReceivePedometerData(PedometerData data) {
    }

    public void onReceiveKitchenScaleData(KitchenScaleData data) {
    }

    public void onReceiveDeviceInfo(LsDeviceInfo info) {
    }

    public void onPedometerSportsModeNotify(String broadcastId, SportsModeData data) {
    }

    public void onReceiveBloodGlucoseData(BloodGlucoseData data) {
    }

    public void onCallerServiceStateChange(String broadcastId, CallerServiceState state) {
    }

    public void onDeviceConfigInfoSettingSuccess(String broadcastId, String macAddress, ProductUserInfoType type) {
    }

    public void onHistoryDataNotify(String broadcastId, DataSyncingState state, int progress) {
    }

    public void onReceiveHeightData(HeightData data) {
    }

    public void onReceiveRealtimeMeasureData(String broadcastId, Object data) {
    }

    public void onWeightScaleInfoUpdate(Object state, PacketProfile profile, String data) {
    }
}
