/*
 * Runs a measuring session with a Lifesense BLE body scale through LsBleManager and reports each
 * stage to the caller's IBluetooth. doSearch checks the manager state, Bluetooth, location and
 * permission, then starts a search. Each search result goes to the caller in bind mode; otherwise
 * it connects the stored scale, or falls back to the first other scale seen after 3 seconds.
 * Connecting pairs unpaired devices and registers mDataCallback. Weight packets become a
 * DeviceRecordBean kept in mDeviceRecordBean, which a delayed runnable uploads or reports as an
 * error before stopping the service. doSearch must run first, because it sets mIBluetooth.
 */
package com.renletix.healthcheckup.bluetooth;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.lifesense.ble.LsBleManager;
import com.lifesense.ble.PairCallback;
import com.lifesense.ble.ReceiveDataCallback;
import com.lifesense.ble.SearchCallback;
import com.lifesense.ble.bean.BloodGlucoseData;
import com.lifesense.ble.bean.BloodPressureData;
import com.lifesense.ble.bean.HeightData;
import com.lifesense.ble.bean.KitchenScaleData;
import com.lifesense.ble.bean.LsDeviceInfo;
import com.lifesense.ble.bean.PairedConfirmInfo;
import com.lifesense.ble.bean.PedometerData;
import com.lifesense.ble.bean.SportsModeData;
import com.lifesense.ble.bean.WeightData_A2;
import com.lifesense.ble.bean.WeightData_A3;
import com.lifesense.ble.bean.WeightUserInfo;
import com.lifesense.ble.bean.constant.BroadcastType;
import com.lifesense.ble.bean.constant.CallerServiceState;
import com.lifesense.ble.bean.constant.DataSyncingState;
import com.lifesense.ble.bean.constant.DeviceConnectState;
import com.lifesense.ble.bean.constant.DeviceRegisterState;
import com.lifesense.ble.bean.constant.ManagerStatus;
import com.lifesense.ble.bean.constant.OperationCommand;
import com.lifesense.ble.bean.constant.PacketProfile;
import com.lifesense.ble.bean.constant.PairedConfirmState;
import com.lifesense.ble.bean.constant.ProductUserInfoType;
import com.lifesense.ble.bean.constant.ProtocolType;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.renletix.healthcheckup.bean.DeviceRecordBean;
import com.renletix.healthcheckup.module.home.HomePresenter;
import com.renletix.healthcheckup.module.home.uitl.WeightUtil;
import com.renletix.healthcheckup.module.me.device.util.BindDeviceUtil;
import com.renletix.healthcheckup.util.BluetoothUtil;
import com.renletix.healthcheckup.util.DateUtils;
import com.renletix.healthcheckup.util.ToastUtil;
import com.renletix.healthcheckup.util.VersionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * isBand, isFilter and LEXIN are not declared or imported here, so they come from AbsBluetooth;
 * doSearch overwrites isBand and isFilter on every call.
 */
public class LifesenseBluetooth extends AbsBluetooth {

    private static final String TAG = "sulk";
    /**
     * The caller's listener, assigned only in doSearch; reLoadReceive, startScan and the search
     * callback call it directly, so doSearch must have run before them.
     */
    private IBluetooth mIBluetooth;
    /**
     * Used only to read the app version name when building a DeviceRecordBean.
     */
    private Activity mActivity = null;
    /**
     * Last device handed to pairingWithDevice by connectBlueTooth.
     */
    LsDeviceInfo currentPairingDevice;
    /**
     * Scales found during an auto-connect search whose MAC differs from the stored one; only the
     * first is ever used, and removeBind empties the list.
     */
    List<LsDeviceInfo> temps = new ArrayList<>();
    /**
     * True while runnableBind is posted, so a search window schedules the fallback only once.
     */
    boolean isWait = false;
    Handler handlerBind=new Handler();
    /**
     * Fallback connect: for example, if results B at 0 s and C at 1 s both differ from the stored
     * MAC, B is connected at 3 s, because only index 0 is taken.
     */
    Runnable runnableBind = new Runnable() {
        @Override
        public void run() {
            if (temps != null && !temps.isEmpty()) {
                connectBlueTooth(temps.get(0));
            }
        }
    };

    /**
     * 设备搜索回调
     * 回调参数  信息实体 LsDeviceInfo（所有设备信息都在LsDeviceInfo中）
     */
    private SearchCallback mSearchCallback = new SearchCallback() {
        @Override
        public void onSearchResults(LsDeviceInfo mLsDeviceInfo) {
            if (mLsDeviceInfo != null) {
                Log.d("Sulk", "onSearchResults:name:" + mLsDeviceInfo.getDeviceName() + ",macAddress:" + mLsDeviceInfo.getMacAddress());
                // In bind mode every result is passed on so the user can choose, and nothing is
                // connected automatically.
                if (isBand) {
                    mIBluetooth.onSearchResult(mLsDeviceInfo);
                } else {
                    String mac = BindDeviceUtil.getBindDeviceMac();
                    // Connects right away when no MAC is stored or the MAC matches exactly;
                    // String.equals is case-sensitive, so the stored and reported MACs must use
                    // the same case.
                    if (TextUtils.isEmpty(mac)
                            || (!TextUtils.isEmpty(mac)
                            && mac.equals(mLsDeviceInfo.getMacAddress()))) {
                        connectBlueTooth(mLsDeviceInfo);
                        removeBind();
                    } else {
                        // Only the first non-matching result starts the 3-second timer; later ones
                        // are just appended and do not push the deadline back.
                        if (!isWait) {
                            isWait = true;
                            handlerBind.postDelayed(runnableBind, 3000);
                        }
                        temps.add(mLsDeviceInfo);
                    }
                }
            }
        }

        @Override
        public void onSystemBindedDevice(BluetoothDevice bluetoothDevice) {
            super.onSystemBindedDevice(bluetoothDevice);
            String name = "";
            String macAddress = "";
            if (bluetoothDevice != null) {
                name = bluetoothDevice.getName();
                macAddress = bluetoothDevice.getAddress();
            }
            Log.d("Sulk", "onSystemBindedDevice:name:" + name + ",macAddress:" + macAddress);

        }

        @Override
        public void onSystemConnectedDevice(String deviceName, String macAddress) {
            super.onSystemConnectedDevice(deviceName, macAddress);
            Log.d("Sulk", "onSystemConnectedDevice:name:" + deviceName + ",macAddress:" + macAddress);
        }
    };

    /**
     * 设备配对回调
     */
    private PairCallback mPairCallback = new PairCallback() {
        @Override
        public void onPairResults(LsDeviceInfo lsDeviceInfo, int pairStatus) {
            Log.d("sulk", "onPairResults:status:" + pairStatus);
            if (pairStatus == 0 && lsDeviceInfo != null) {
                Log.d("sulk", "onPairResults:status:" + pairStatus + ",DeviceName:" + lsDeviceInfo.getDeviceName() + ",macAddress:" + lsDeviceInfo.getMacAddress());
            }
        }

        @Override
        public void onDeviceOperationCommandUpdate(String macAddress, OperationCommand operationCommand, Object obData) {
            Log.d("sulk", "onDeviceOperationCommandUpdate:operation command update >> " + operationCommand + "; from device=" + macAddress);
            Log.d("LS-BLE", "operation command update >> " + operationCommand + "; from device=" + macAddress);
            // The device ID is the MAC with colons removed, for example "01:02:03" becomes
            // "010203", the same form connectBlueTooth sets on already-paired devices.
            if (OperationCommand.CMD_DEVICE_ID == operationCommand) {
                String deviceId = macAddress.replace(":", "");
                LsBleManager.getInstance().registeringDeviceID(macAddress, deviceId, DeviceRegisterState.NORMAL_UNREGISTER);// 注册deviceId
            } else if (OperationCommand.CMD_PAIRED_CONFIRM == operationCommand) {
                PairedConfirmInfo confirmInfo = new PairedConfirmInfo(PairedConfirmState.PAIRING_SUCCESS);
                confirmInfo.setUserNumber(0);
                LsBleManager.getInstance().inputOperationCommand(macAddress, operationCommand, confirmInfo);// 确认配对
            }
        }

        @Override
        public void onDiscoverUserInfo(String macAddress, List weightUserInfoList) {
            // Logs "0" as the user count when the list is null.
            Log.d("sulk", "onDiscoverUserInfo:macAddress：" + macAddress + ",userSize:" + (weightUserInfoList == null ? "0" : weightUserInfoList.size()));
        }

        @Override
        public void onClearUserRecordsStateChange(String s, int i) {
            super.onClearUserRecordsStateChange(s, i);
            Log.d("sulk", "onClearUserRecordsStateChange:" + s);
        }

        @Override
        public void onDeviceConfigInfoSettingSuccess(String macAddress, ProductUserInfoType productUserInfoType) {
            super.onDeviceConfigInfoSettingSuccess(macAddress, productUserInfoType);
            Log.d("sulk", "onDeviceConfigInfoSettingSuccess:" + macAddress);
        }

        @Override
        public void onDeviceUnitUpdateStateChange(String macAddress, int state) {
            super.onDeviceUnitUpdateStateChange(macAddress, state);
            Log.d("sulk", "onDeviceUnitUpdateStateChange:" + macAddress);
        }

        @Override
        public void onUnbindResults(LsDeviceInfo mLsDeviceInfo, int i) {
            super.onUnbindResults(mLsDeviceInfo, i);
            Log.d("sulk", "onUnbindResults:" + mLsDeviceInfo.getModelNumber());
        }

        @Override
        public void onWifiPasswordConfigResults(LsDeviceInfo mLsDeviceInfo, boolean b, int i) {
            super.onWifiPasswordConfigResults(mLsDeviceInfo, b, i);
            Log.d("sulk", "onWifiPasswordConfigResults:" + mLsDeviceInfo.getModelNumber());
        }
    };
    /**
     * 体脂秤测量数据回调
     */
    private ReceiveDataCallback mDataCallback = new ReceiveDataCallback() {

        @Override
        public void onDeviceConnectStateChange(DeviceConnectState deviceConnectState, String macAddress) {
            Log.d("sulk", "onDeviceConnectStateChange:connectState:" + deviceConnectState + ",broadcastId:" + macAddress);
            if (deviceConnectState == DeviceConnectState.CONNECTED_SUCCESS) {
                if (mIBluetooth != null) {
                    mIBluetooth.readDeviceData();
                }
                ToastUtil.showToast("蓝牙配对成功!");//连接成功
            } else if (deviceConnectState == DeviceConnectState.DISCONNECTED) {//断开连接
                Log.d("sulk", "移除定时");
                // removeTimer clears only handlerDelay, so a 1-second upload already posted on
                // handlerCount still runs after a disconnect.
                removeTimer();
            } else if (deviceConnectState == DeviceConnectState.CONNECTED_FAILED) {//连接失败
                if (mIBluetooth != null) {
                    mIBluetooth.connectFailed();
                }
            }
        }

        /**
         * 体脂秤的相关数据信息
         */
        @Override
        public void onReceiveWeightData_A3(WeightData_A3 weightData_A3) {
            double impedance = weightData_A3.getImpedance();//身体电阻
            Log.d("sulk", "onReceiveWeightData_A3");
            Log.d("sulk", "onReceiveWeightData_A3:Impedance:" + impedance);
            Log.d("sulk", "onReceiveWeightData_A3:测量时间:" + weightData_A3.getDate() + "  体重:" + weightData_A3.getWeight());
            // The record is overwritten on every packet, so the upload runnable sends whichever
            // packet arrived last.
            mDeviceRecordBean = callBackBluetoothData(weightData_A3);
            // The A3 path passes getUtc, while the A2 path passes getDate. When isMoreOnMinute
            // returns true, the 8-second timer is restarted on each packet; otherwise the long
            // timer is cancelled and a single 1-second upload is rescheduled.
            if (DateUtils.isMoreOnMinute(weightData_A3.getUtc())) {
                Log.d("sulk", "定时开始：" + DateUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                startTimer();
            } else {
                removeTimer();
                // Removing before posting means a burst of packets yields one upload, of the
                // latest record, 1 second after the last packet.
                handlerCount.removeCallbacks(runnablerefreshStatus);
                handlerCount.postDelayed(runnablerefreshStatus, 1000);
            }

        }

        // Not marked @Override; it only logs, adding age and MAC when the info is present.
        public void onReceiveUserInfo(WeightUserInfo weightUserInfo) {
            Log.d("sulk", "onReceiveUserInfo");
            if (weightUserInfo != null) {
                Log.d("sulk", "onReceiveUserInfo:age:" + weightUserInfo.getAge() + ",MacAddress:" + weightUserInfo.getMacAddress());
            }
        }

        public void onReceivePedometerMeasureData(Object o, PacketProfile packetProfile, String sourceData) {
            Log.d("sulk", "onReceivePedometerMeasureData:sourceData:" + sourceData);
        }

        /**
         * 体脂秤测量数据 各个参数 具体可以参照该类
         */
        @Override
        public void onReceiveWeightDta_A2(WeightData_A2 weightData_A2) {
            Log.d("sulk", "WeightData_A2:测量时间:" + weightData_A2.getDate() + "  体重:" + weightData_A2.getWeight());
            Log.d("sulk", "onReceiveWeightDta_A2");
            mDeviceRecordBean = callBackBluetoothData(weightData_A2);
            if (DateUtils.isMoreOnMinute(weightData_A2.getDate())) {
                Log.d("sulk", "定时开始：" + DateUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                startTimer();
            } else {
                removeTimer();
                handlerCount.removeCallbacks(runnablerefreshStatus);
                handlerCount.postDelayed(runnablerefreshStatus, 1000);
            }
        }

        /**
         * 其他设备的数据，仅记录日志
         */
        @Override
        public void onReceiveBloodPressureData(BloodPressureData bloodPressureData) {
            Log.d("sulk", "onReceiveBloodPressureData");
        }

        @Override
        public void onReceivePedometerData(PedometerData pedometerData) {
            Log.d("sulk", "onReceivePedometerData");
        }

        @Override
        public void onReceiveKitchenScaleData(KitchenScaleData kitchenScaleData) {
            Log.d("sulk", "onReceiveKitchenScaleData");
        }

        @Override
        public void onReceiveDeviceInfo(LsDeviceInfo lsDeviceInfo) {
            Log.d("sulk", "onReceiveDeviceInfo");
        }

        @Override
        public void onPedometerSportsModeNotify(String broadcastId, SportsModeData sportsModeData) {
            Log.d("sulk", "onPedometerSportsModeNotify");
        }

        @Override
        public void onReceiveBloodGlucoseData(BloodGlucoseData bloodGlucoseData) {
            Log.d("sulk", "onReceiveBloodGlucoseData");
        }

        // These remaining callbacks call the base implementation and then log, and none of them
        // changes this class's state.
        public void onCallerServiceStateChange(String s, CallerServiceState callerServiceState) {
            super.onCallerServiceStateChange(s, callerServiceState);
            Log.d("sulk", "onCallerServiceStateChange:" + callerServiceState.name());

        }

        public void onDeviceConfigInfoSettingSuccess(String broadcastId, String macAddress, ProductUserInfoType productUserInfoType) {
            super.onDeviceConfigInfoSettingSuccess(broadcastId, macAddress, productUserInfoType);

            Log.d("sulk", "onCallerServiceStateChange:" + broadcastId);
        }

        public void onHistoryDataNotify(String broadcastId, DataSyncingState dataSyncingState, int progress) {
            super.onHistoryDataNotify(broadcastId, dataSyncingState, progress);
            Log.d("sulk", "onHistoryDataNotify:" + broadcastId);
        }

        public void onReceiveHeightData(HeightData heightData) {
            super.onReceiveHeightData(heightData);
            Log.d("sulk", "onReceiveHeightData:" + heightData.getHeight());
        }

        public void onReceiveRealtimeMeasureData(String broadcastId, Object measureData) {
            super.onReceiveRealtimeMeasureData(broadcastId, measureData);
            Log.d("sulk", "onReceiveRealtimeMeasureData:" + broadcastId);
        }

        public void onWeightScaleInfoUpdate(Object notifyStateEnum, PacketProfile packetProfile, String obData) {
            super.onWeightScaleInfoUpdate(notifyStateEnum, packetProfile, obData);
            Log.d("sulk", "onWeightScaleInfoUpdate:" + obData);
        }
    };

    /**
     * 开始对设备进行初始化
     *
     * @param activity 必须原生Activity（即 当前Activity Extends Activity）
     */
    @Override
    public void doSearch(Activity activity, IBluetooth iBluetooth, boolean isBand, boolean isFilter) {
        this.isBand = isBand;
        mActivity = activity;
        mIBluetooth = iBluetooth;
        this.isFilter = isFilter;
        Log.d("sulk", LsBleManager.getInstance().getLsBleManagerStatus() + "");
        removeBind();
        ManagerStatus lsBleManagerStatus = LsBleManager.getInstance().getLsBleManagerStatus();
        // DEVICE_SEARCH means a scan is already running; any other busy state is treated as
        // receiving data.
        if (lsBleManagerStatus != ManagerStatus.FREE) {
            if (lsBleManagerStatus == ManagerStatus.DEVICE_SEARCH) {
                mIBluetooth.searchDevice();
            } else {
                mIBluetooth.readDeviceData();
            }
            return;
        }
        boolean openBluetooth = LsBleManager.getInstance().isOpenBluetooth();
        if (!openBluetooth) {
            ToastUtils.showShort("请打开蓝牙！");
            mIBluetooth.blueToothNoOpen();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean isOpenGPS = checkGPSIsOpen(activity);
            // The dialog cannot be dismissed by tapping outside, so the user must choose. Cancel
            // does nothing, and the settings button starts the location settings screen with
            // request code 1; the scan does not start from here in either case.
            if (!isOpenGPS) {
                new AlertDialog.Builder(activity)
                        .setTitle("提示")
                        .setMessage("当前手机扫描蓝牙需要打开定位功能。")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        })
                        .setPositiveButton("前往设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                activity.startActivityForResult(intent, 1);
                            }
                        })
                        .setCancelable(false)
                        .show();
            } else {
                RxPermissions rxPermissions = new RxPermissions(activity);
                if (!rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // The request is asynchronous, so startScan runs later in the subscriber, and
                    // a denial only shows a toast.
                    rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                            .subscribe(granted -> {
                                if (granted) {
                                    startScan();
                                } else {
                                    Toast.makeText(activity, "拒绝权限", Toast.LENGTH_SHORT).show();
                                }
                            });
                } else {
                    startScan();
                }
            }
        } else {
            RxPermissions rxPermissions = new RxPermissions(activity);
            if (!rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(granted -> {
                            if (granted) {
                                startScan();
                            } else {
                                Toast.makeText(activity, "拒绝权限", Toast.LENGTH_SHORT).show();
                            }
                        });
            } else {
                startScan();
            }
        }


    }

    /**
     * 开始对设备进行初始化
     *
     * @param activity 必须原生Activity（即 当前Activity Extends Activity）
     */
    @Override
    public void doSearch(Activity activity, IBluetooth bluetooth) {
        // Defaults to auto-connect mode (isBand false) with weight error filtering on (isFilter
        // true).
        doSearch(activity, bluetooth, false, true);
    }

    /**
     * 重新注册数据接收
     */
    @Override
    public void reLoadReceive() {
        // Restarts data reception with the same callback, then moves the caller into read-data
        // state.
        LsBleManager.getInstance().startDataReceiveService(mDataCallback);
        mIBluetooth.readDeviceData();
    }

    @Override
    public void release() {
        // Stops the service and clears the pending fallback connect and both pending uploads.
        BluetoothUtil.stopBlueToothService();
        removeBind();
        removeTimer();
        handlerCount.removeCallbacks(runnablerefreshStatus);
    }

    private void startScan() {
        // Checks the manager state again because startScan may run after an asynchronous
        // permission grant, and the state can change in between.
        ManagerStatus lsBleManagerStatus = LsBleManager.getInstance().getLsBleManagerStatus();
        if (lsBleManagerStatus != ManagerStatus.FREE) {
            if (lsBleManagerStatus == ManagerStatus.DEVICE_SEARCH) {
                mIBluetooth.searchDevice();
            } else {
                mIBluetooth.readDeviceData();
            }
            return;
        }
        // The caller is moved into search state before the scan starts; the searched device types
        // come from HomePresenter and all broadcast types are accepted.
        mIBluetooth.searchDevice();
        LsBleManager.getInstance().searchLsDevice(mSearchCallback, HomePresenter.getDeviceTypes(), BroadcastType.ALL);

    }

    /**
     * 检测GPS是否打开
     */
    private boolean checkGPSIsOpen(Activity activity) {

        // Only the GPS provider counts, so a phone with network location alone is reported as off;
        // a missing LocationManager also returns false.
        LocationManager locationManager = (LocationManager)
                activity.getSystemService(Context.LOCATION_SERVICE);

        if (locationManager == null) {
            return false;
        }

        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public void connectBlueTooth(LsDeviceInfo lsDeviceInfo) {
        // Stopping the search first keeps further results from starting another connection, and
        // removeBind drops the fallback candidates.
        LsBleManager.getInstance().stopSearch();
        removeBind();
        // Pairing is used when pairStatus is 1, or for A6-protocol devices whose registerStatus is
        // 0; such devices are also added for data receiving right after pairing starts.
        if (lsDeviceInfo.getPairStatus() == 1
                || (ProtocolType.A6.toString().equalsIgnoreCase(lsDeviceInfo.getProtocolType()) && lsDeviceInfo.getRegisterStatus() == 0)) { // 绑定未配对设备
            currentPairingDevice = lsDeviceInfo;
            LsBleManager.getInstance().pairingWithDevice(currentPairingDevice, mPairCallback);
            connectDevice(currentPairingDevice);// 添加数据接收
        } else {
            LsBleManager.getInstance().stopSearch();
            // Already-paired devices get the colon-free MAC as device ID, matching what the
            // CMD_DEVICE_ID handler registers.
            lsDeviceInfo.setDeviceId(lsDeviceInfo.getMacAddress().replace(":", ""));
            connectDevice(lsDeviceInfo);
        }

    }

    private void connectDevice(LsDeviceInfo lsDeviceInfo) {
        // Unsupported BLE or Bluetooth turned off reports a failure toast through the caller and
        // stops here.
        if (!LsBleManager.getInstance().isSupportLowEnergy()) {
            Log.d("sulk", "Unsupport Bluetooth Low Energy");
            mIBluetooth.showFailToast("Unsupport Bluetooth Low Energy");
            return;
        }

        if (!LsBleManager.getInstance().isOpenBluetooth()) {
            mIBluetooth.showFailToast("Please turn on Bluetooth");
            Log.d("sulk", "Please turn on Bluetooth");
            return;
        }
        mIBluetooth.connectDevice();
        DeviceConnectState deviceConnectState = LsBleManager.getInstance().checkDeviceConnectState(lsDeviceInfo.getMacAddress());
        // An existing connection is reused: the data callback is registered for syncing, and the
        // receive service is not restarted.
        if (deviceConnectState == DeviceConnectState.CONNECTED_SUCCESS) {
            mIBluetooth.readDeviceData();
            LsBleManager.getInstance().registerDataSyncCallback(mDataCallback);
            return;
        }
        // While the manager is already receiving data, this device is not added, so the current
        // measure device set stays as it is.
        if (LsBleManager.getInstance().getLsBleManagerStatus() == ManagerStatus.DATA_RECEIVE) {
            return;
        }

        /**
         * 一定要先停止再设置
         */
        LsBleManager.getInstance().stopDataReceiveService();
        // Clearing the measure devices before adding one leaves this device as the only target of
        // the new receive service.
        LsBleManager.getInstance().setMeasureDevice(null);
        LsBleManager.getInstance().addMeasureDevice(lsDeviceInfo);
        LsBleManager.getInstance().startDataReceiveService(mDataCallback);
    }

    private void removeBind() {
        // Resets the fallback state so the next search window can schedule runnableBind again.
        isWait = false;
        if (temps != null) {
            temps.clear();
        }
        handlerBind.removeCallbacks(runnableBind);
    }

    /**
     * Both handlers run runnablerefreshStatus. handlerDelay holds the 8-second upload and
     * handlerCount the 1-second one, so removeTimer can cancel only the long wait. Each new
     * Handler() binds to the Looper of the thread that builds this object.
     */
    Handler handlerDelay = new Handler();
    Handler handlerCount = new Handler();
    Runnable runnablerefreshStatus = new Runnable() {
        public void run() {
            try {
                Log.d("sulk", "定时结束：" + DateUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                // With a stored record, a weight that WeightUtil flags as an error goes to
                // weightError only when isFilter is set; otherwise the record is uploaded.
                if (mDeviceRecordBean != null) {
                    if (WeightUtil.isWeightError(mDeviceRecordBean.getWeight()) && isFilter) {
                        mIBluetooth.weightError(mDeviceRecordBean);
                    } else {
                        mIBluetooth.uploadWeightRecord(mDeviceRecordBean);
                    }
                }

                // The Bluetooth service is stopped after each run, even when no record is stored.
                BluetoothUtil.stopBlueToothService();
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("exception...");
            }
        }
    };

    /**
     * 判断是否有定时还在执行，如果有移除
     */
    private void removeTimer() {
        Log.d("sulk", "removeTimer()");
        //判断是否有定时还在执行，如果有移除
        handlerDelay.removeCallbacks(runnablerefreshStatus);
    }

    /**
     * 开始定时
     */
    private void startTimer() {
        Log.d("sulk", "startTimer()");
        // Both pending uploads are cleared before posting, so only one 8-second upload is ever
        // queued, measured from the latest packet.
        handlerDelay.removeCallbacks(runnablerefreshStatus);
        handlerCount.removeCallbacks(runnablerefreshStatus);
        handlerDelay.postDelayed(runnablerefreshStatus, 8000);
    }

    /**
     * Latest converted measurement, written by both weight handlers and read by
     * runnablerefreshStatus; it is not cleared after upload.
     */
    private DeviceRecordBean mDeviceRecordBean = null;

    private DeviceRecordBean callBackBluetoothData(WeightData_A2 weightData_A2) {
        // Uses the larger of the two resistances: readings of 480.0 and 500.0 give 500.0, which is
        // stored both as the imp string "500.0" and as the numeric resistance.
        double resistance;
        if (weightData_A2.getResistance_1() > weightData_A2.getResistance_2()) {
            resistance = weightData_A2.getResistance_1();
        } else {
            resistance = weightData_A2.getResistance_2();
        }
        Log.d("sulk", "onReceiveWeightDta_A2:resistance:" + resistance);
        DeviceRecordBean deviceRecordBean = new DeviceRecordBean();
        deviceRecordBean.setWeight(weightData_A2.getWeight());
        // Numbers become strings by concatenation, so a double like 21.5 becomes "21.5"; protein
        // and BMI are fixed at "0.0", and fat and visceral fat at "0".
        deviceRecordBean.setBasalMetabolism(weightData_A2.getBasalMetabolism() + "");
        deviceRecordBean.setBodyFatRatio(weightData_A2.getBodyFatRatio() + "");

        deviceRecordBean.setBodyWaterRatio(weightData_A2.getBodyWaterRatio() + "");
        deviceRecordBean.setMuscleMassRatio(weightData_A2.getMuscleMassRatio() + "");
        deviceRecordBean.setProtein("0.0");
        deviceRecordBean.setImp(resistance + "");
        deviceRecordBean.setBoneDensity(weightData_A2.getBoneDensity() + "");
        deviceRecordBean.setBmi("0.0");

        deviceRecordBean.setResistance(resistance);


        deviceRecordBean.setAppVersion(VersionUtil.getVersionName(mActivity));
        deviceRecordBean.setFat("0");
        deviceRecordBean.setVisceraFatWeight("0");
        deviceRecordBean.setWeighingScale(LEXIN);

        return deviceRecordBean;
    }

    private DeviceRecordBean callBackBluetoothData(WeightData_A3 weightData_A3) {

        // Same mapping as the A2 version, except impedance is used directly for imp and
        // resistance, and fat and visceral fat are written as "0.0".
        DeviceRecordBean deviceRecordBean = new DeviceRecordBean();
        deviceRecordBean.setWeight(weightData_A3.getWeight());
        deviceRecordBean.setBasalMetabolism(weightData_A3.getBasalMetabolism() + "");
        deviceRecordBean.setBodyFatRatio(weightData_A3.getBodyFatRatio() + "");

        deviceRecordBean.setBodyWaterRatio(weightData_A3.getBodyWaterRatio() + "");
        deviceRecordBean.setMuscleMassRatio(weightData_A3.getMuscleMassRatio() + "");
        deviceRecordBean.setProtein("0.0");
        deviceRecordBean.setImp(weightData_A3.getImpedance() + "");
        deviceRecordBean.setBoneDensity(weightData_A3.getBoneDensity() + "");
        deviceRecordBean.setBmi("0.0");

        deviceRecordBean.setResistance(weightData_A3.getImpedance());


        deviceRecordBean.setAppVersion(VersionUtil.getVersionName(mActivity));
        deviceRecordBean.setFat("0.0");
        deviceRecordBean.setVisceraFatWeight("0.0");
        deviceRecordBean.setWeighingScale(LEXIN);

        return deviceRecordBean;
    }
}
