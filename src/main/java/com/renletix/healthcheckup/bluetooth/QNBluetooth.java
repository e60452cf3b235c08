/*
 * Drives a scale through the QN SDK from search to measurement. doSearch checks that Bluetooth is
 * on and installs a discovery listener. It then saves the scan config and either asks the user to
 * turn on location or gets fine-location permission before scanning. The first device found stops
 * the scan, and initConnectData installs the connection and data listeners and connects with a
 * QNUser built from the logged-in user's profile. Each live or stored measurement is mapped by
 * item index into a DeviceRecordBean and handed to IBluetooth, either as a weight error or for
 * upload. mIsConnected is shared state: setBleStatus sets it from connection callbacks,
 * initConnectData reads it and release clears it.
 */
package com.renletix.healthcheckup.bluetooth;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.lifesense.ble.LsBleManager;
import com.qingniu.qnble.utils.QNLogUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.renletix.healthcheckup.bean.DeviceRecordBean;
import com.renletix.healthcheckup.bluetooth.bean.Config;
import com.renletix.healthcheckup.bluetooth.bean.User;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.home.uitl.WeightUtil;
import com.renletix.healthcheckup.util.VersionUtil;
import com.yolanda.health.qnblesdk.constant.CheckStatus;
import com.yolanda.health.qnblesdk.constant.UserGoal;
import com.yolanda.health.qnblesdk.constant.UserShape;
import com.yolanda.health.qnblesdk.listener.QNBleConnectionChangeListener;
import com.yolanda.health.qnblesdk.listener.QNBleDeviceDiscoveryListener;
import com.yolanda.health.qnblesdk.listener.QNDataListener;
import com.yolanda.health.qnblesdk.listener.QNResultCallback;
import com.yolanda.health.qnblesdk.out.QNBleApi;
import com.yolanda.health.qnblesdk.out.QNBleDevice;
import com.yolanda.health.qnblesdk.out.QNConfig;
import com.yolanda.health.qnblesdk.out.QNScaleData;
import com.yolanda.health.qnblesdk.out.QNScaleItemData;
import com.yolanda.health.qnblesdk.out.QNScaleStoreData;
import com.yolanda.health.qnblesdk.out.QNUser;

import java.util.Date;
import java.util.List;

public class QNBluetooth extends AbsBluetooth {
    /**
     * Set true by onStartScan and false by onStopScan, onScanFail and a successful stopScan
     * result.
     */
    private boolean isScanning;
    /**
     * The most recently discovered device, used by both connectQnDevice and doDisconnect; it is
     * replaced on every onDeviceDiscover.
     */
    private QNBleDevice mBleDevice;
    private QNBleApi mQNBleApi;
    private User mUser;
    private Config mConfig;
    /**
     * Written only through setBleStatus and release; initConnectData uses it to choose between
     * connecting and disconnecting.
     */
    private boolean mIsConnected;
    private IBluetooth mIBluetooth;
    private final String tag = "sulk";
    /**
     * Holds the latest QNScaleData, whether it came live from the scale or was generated from
     * stored data.
     */
    private QNScaleData currentQNScaleData;
    /**
     * Chooses the weighing-scale tag written by callBackBluetoothData; it is only assigned by the
     * five-argument doSearch, so the shorter overloads keep whatever value an earlier call left.
     */
    private BleBalanceManager.BleEnum bleEnum;
    /**
     * Needed later by callBackBluetoothData to look up the app version name.
     */
    private Activity mActivity = null;

    @Override
    public void reLoadReceive() {

    }

    /**
     * Stores bleEnum before delegating so that every record produced by this search carries the
     * matching scale tag.
     */
    public void doSearch(Activity activity, IBluetooth bluetooth, boolean isBand, boolean isFilter, BleBalanceManager.BleEnum bleEnum) {
        this.bleEnum = bleEnum;
        doSearch(activity, bluetooth, isBand, isFilter);
    }

    @Override
    public void doSearch(Activity activity, IBluetooth bluetooth, boolean isBand, boolean isFilter) {
        Log.d(tag, "同方doSearch：");
        // Starts each search from a not-scanning state; the SDK callbacks set the flag again once
        // scanning really begins.
        isScanning = false;
        this.isBand = isBand;
        mActivity = activity;
        mIBluetooth = bluetooth;
        this.isFilter = isFilter;
        QNLogUtils.setLogEnable(false);
        mQNBleApi = QNBleApi.getInstance(HTApp.getContext());
        // The Bluetooth check comes before any listener is installed, so with Bluetooth off the
        // caller only gets blueToothNoOpen and nothing else is touched.
        if (!LsBleManager.getInstance().isOpenBluetooth()) {
            ToastUtils.showShort("请打开蓝牙！");
            mIBluetooth.blueToothNoOpen();
            return;
        }
        mQNBleApi.setBleDeviceDiscoveryListener(new QNBleDeviceDiscoveryListener() {
            @Override
            public void onDeviceDiscover(QNBleDevice device) {
                Log.d(tag, "onDeviceDiscover");
                mBleDevice = device;
                stopScan();
                initConnectData();
            }

            @Override
            public void onStartScan() {
                Log.d(tag, "onStartScan");
                QNLogUtils.log("ScanActivity", "onStartScan");
                isScanning = true;
                // Tells the caller that scanning has actually started, which is later than the
                // startBleDeviceDiscovery call itself.
                mIBluetooth.searchDevice();
            }

            @Override
            public void onStopScan() {
                Log.d(tag, "onStopScan");
                QNLogUtils.log("ScanActivity", "onStopScan");
                isScanning = false;
            }

            @Override
            public void onScanFail(int errorCode) {
                Log.d(tag, "onScanFail");
                isScanning = false;
                // Reports the failure to the caller and shows a toast; the error code only goes to
                // the SDK log.
                mIBluetooth.searchFailed();
                QNLogUtils.log("ScanActivity", "onScanFail:" + errorCode);
                ToastUtils.showShort("扫描异常，请重启手机蓝牙!");
            }
        });
        // The config is saved before any scan can start, because both the location dialog branch
        // and the permission branch below come after this call.
        initScanData();
        // On API 23 and above with the GPS provider off, only the dialog is shown and no scan
        // starts in this call, so after returning from location settings the search has to be
        // started again.
        if (Build.VERSION.SDK_INT >= 23 && !checkGPSIsOpen(activity)) {
            new android.app.AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("当前手机扫描蓝牙需要打开定位功能。")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setPositiveButton("前往设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 转到手机设置界面，用户设置GPS
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            activity.startActivityForResult(intent, 1); // 设置完成后返回到原来的界面
                        }
                    })
                    .setCancelable(false)
                    .show();
        } else {
            // With permission already granted the scan starts synchronously; otherwise it starts
            // only when the asynchronous request reports a grant, and a denial just shows a toast.
            RxPermissions rxPermissions = new RxPermissions(activity);
            boolean isGranted = rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
            if (!isGranted) {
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
     * Builds the User and Config that feed both the SDK scan config and, later, createQNUser.
     */
    private void initScanData() {
        mUser = new User();
        mConfig = new Config();
        // If no user is logged in, mUser keeps its default values, and those defaults are what the
        // scale later receives.
        if (HTApp.mUserInfo != null) {
            mUser.setUserId(HTApp.mUserInfo.getId() + "");
            mUser.setHeight(HTApp.mUserInfo.getHeight());
            // getBirthday is passed to Date(long), so it is read as milliseconds since the epoch.
            mUser.setBirthDay(new Date(HTApp.mUserInfo.getBirthday()));
            if (HTApp.mUserInfo.getSex()) {
                mUser.setGender("male");
            } else {
                mUser.setGender("female");
            }
        }
        // The connect timeout is set twice; the second call wins, so the config carries 10000, not
        // 6000.
        mConfig.setDuration(1000);
        mConfig.setConnectOutTime(6000);
        mConfig.setConnectOutTime(10000);

        // Values not set above, such as allowDuplicates, scan timeout, unit and onlyScreenOn, come
        // from Config's defaults and are copied into the SDK config as they are.
        QNConfig qConfig = mQNBleApi.getConfig();
        qConfig.setAllowDuplicates(mConfig.isAllowDuplicates());
        qConfig.setDuration(mConfig.getDuration());
        qConfig.setScanOutTime(mConfig.getScanOutTime());
        qConfig.setConnectOutTime(mConfig.getConnectOutTime());
        qConfig.setUnit(mConfig.getUnit());
        qConfig.setOnlyScreenOn(mConfig.isOnlyScreenOn());
        // False here means the SDK keeps its own GPS check, in addition to the checkGPSIsOpen
        // dialog.
        qConfig.setNotCheckGPS(false);
        // The save result is only logged; the scan is not held back waiting for it.
        qConfig.save(new QNResultCallback() {
            @Override
            public void onResult(int i, String msg) {
                Log.d(tag, "initData:" + msg);
            }
        });
    }


    /**
     * The callback only reports whether the request was accepted; a non-OK code is shown as a
     * toast in the form code:message, while a real start arrives through onStartScan.
     */
    private void startScan() {
        mQNBleApi.startBleDeviceDiscovery(new QNResultCallback() {
            @Override
            public void onResult(int i, String msg) {
                Log.d(tag, "code:" + i + ";msg:" + msg);
                if (i != CheckStatus.OK.getCode()) {
                    ToastUtils.showShort(i + ":" + msg);
                }
            }
        });

    }

    /**
     * isScanning is cleared here only when the SDK answers with the OK code; onStopScan clears it
     * as well.
     */
    private void stopScan() {
        mQNBleApi.stopBleDeviceDiscovery(new QNResultCallback() {
            @Override
            public void onResult(int i, String s) {
                Log.d(tag, "stopScan:onScanFail");
                if (i == CheckStatus.OK.getCode()) {
                    isScanning = false;
                }
            }
        });
    }

    /**
     * Passing false for isBand and isFilter means weights from this search always go to
     * uploadWeightRecord and never to weightError.
     */
    @Override
    public void doSearch(Activity activity, IBluetooth bluetoothControl) {
        doSearch(activity, bluetoothControl, false, false);
    }

    @Override
    public void release() {
        // Disconnects and removes the listeners set on mQNBleApi.
        doDisconnect();
        mQNBleApi.setBleDeviceDiscoveryListener(null);
        mQNBleApi.setBleConnectionChangeListener(null);
        mQNBleApi.setDataListener(null);
        // The flag is cleared at once rather than waiting for onDisconnected, which can no longer
        // arrive because the listeners were just removed.
        mIsConnected = false;
    }

    /**
     * 获取GPS状态
     */
    private boolean checkGPSIsOpen(Activity context) {
        boolean isOpen;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as GPS off, which leads doSearch to show the location
        // dialog.
        if (locationManager == null) {
            return false;
        }
        isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return isOpen;
    }


    /**
     * Turns SDK connection events into setBleStatus codes: connecting 2, connected 1,
     * disconnecting 3, and disconnected or error 0. onScaleStateChange passes the scale's own
     * status through unchanged.
     */
    private void initBleConnectStatus() {
        mQNBleApi.setBleConnectionChangeListener(new QNBleConnectionChangeListener() {
            @Override
            public void onConnecting(QNBleDevice device) {
                Log.d(tag, "onConnecting");
                setBleStatus(2);
                mIBluetooth.connectDevice();
            }

            @Override
            public void onConnected(QNBleDevice device) {
                Log.d(tag, "onConnected");
                setBleStatus(1);
                // Tells the caller that the link is up and measurement data can now be expected.
                mIBluetooth.readDeviceData();
            }

            @Override
            public void onServiceSearchComplete(QNBleDevice device) {
                Log.d(tag, "onServiceSearchComplete");
            }

            @Override
            public void onDisconnecting(QNBleDevice device) {
                Log.d(tag, "onDisconnecting");
                setBleStatus(3);
            }

            @Override
            public void onDisconnected(QNBleDevice device) {
                Log.d(tag, "onDisconnected");
                setBleStatus(0);
            }

            @Override
            public void onConnectError(QNBleDevice device, int errorCode) {
                Log.d(tag, "onConnectError");
                Log.d("ConnectActivity", "onConnectError:" + errorCode);
                setBleStatus(0);
                // A connection error sets the status to 0 first, so mIsConnected is already false
                // when the caller hears of the failure.
                mIBluetooth.connectFailed();
            }

            @Override
            public void onScaleStateChange(QNBleDevice device, int status) {
                Log.d("ConnectActivity", "蓝牙状态是:" + status);
                setBleStatus(status);
            }
        });
    }

    /**
     * Runs on every discovery and reinstalls both listeners first, so callbacks from the new
     * connection reach this instance.
     */
    private void initConnectData() {
        initBleConnectStatus();
        initUserData();
        // When the flag still says connected, this call only disconnects and does not connect;
        // connecting then needs a later discovery.
        if (mIsConnected) {
            doDisconnect();
        } else {
            connectQnDevice(mBleDevice);
        }
    }

    /**
     * 断开连接设备
     */
    private void doDisconnect() {
        mQNBleApi.disconnectDevice(mBleDevice, new QNResultCallback() {
            @Override
            public void onResult(int i, String msg) {
                Log.d("ConnectActivity", "断开连接设备返回:" + msg);
            }
        });
    }

    /**
     * 连接设备
     */
    private void connectQnDevice(QNBleDevice bleDevice) {
        // A fresh QNUser is built from mUser on every connect, so changes to the logged-in profile
        // are picked up.
        mQNBleApi.connectDevice(bleDevice, createQNUser(), new QNResultCallback() {
            @Override
            public void onResult(int code, String msg) {
                Log.d("ConnectActivity", "连接设备返回:" + msg);
            }
        });
    }

    /**
     * Maps the shape codes 0 to 4 and the goal codes 0 to 6 to SDK enums, with any other code
     * falling back to the NONE value. buildUser receives the id, height, gender and birthday from
     * mUser.
     */
    private QNUser createQNUser() {
        UserShape userShape = null;
        switch (mUser.getChoseShape()) {
            case 0:
                userShape = UserShape.SHAPE_NONE;
                break;
            case 1:
                userShape = UserShape.SHAPE_SLIM;
                break;
            case 2:
                userShape = UserShape.SHAPE_NORMAL;
                break;
            case 3:
                userShape = UserShape.SHAPE_STRONG;
                break;
            case 4:
                userShape = UserShape.SHAPE_PLIM;
                break;
            default:
                userShape = UserShape.SHAPE_NONE;
                break;
        }
        UserGoal userGoal = null;
        switch (mUser.getChoseGoal()) {
            case 0:
                userGoal = UserGoal.GOAL_NONE;
                break;
            case 1:
                userGoal = UserGoal.GOAL_LOSE_FAT;
                break;
            case 2:
                userGoal = UserGoal.GOAL_STAY_HEALTH;
                break;
            case 3:
                userGoal = UserGoal.GOAL_GAIN_MUSCLE;
                break;
            case 4:
                userGoal = UserGoal.POWER_OFTEN_EXERCISE;
                break;
            case 5:
                userGoal = UserGoal.POWER_LITTLE_EXERCISE;
                break;
            case 6:
                userGoal = UserGoal.POWER_OFTEN_RUN;
                break;
            default:
                userGoal = UserGoal.GOAL_NONE;
                break;
        }
        // The buildUser callback only logs its result; the returned QNUser is handed on whatever
        // the result was.
        QNUser user = mQNBleApi.buildUser(mUser.getUserId(), mUser.getHeight(), mUser.getGender(), mUser.getBirthDay(),
                new QNResultCallback() {
                    @Override
                    public void onResult(int code, String msg) {
                        Log.d("ConnectActivity", "创建用户信息返回:" + msg);
                    }
                });
        return user;
    }

    /**
     * Installs the handlers for measurement results; unsteady weights are only logged while the
     * reading settles.
     */
    private void initUserData() {
        mQNBleApi.setDataListener(new QNDataListener() {
            @Override
            public void onGetUnsteadyWeight(QNBleDevice device, double weight) {
                Log.d(tag, "onGetUnsteadyWeight");
                Log.d(tag, "体重是:" + weight);
            }

            @Override
            public void onGetScaleData(QNBleDevice device, QNScaleData data) {
                Log.d(tag, "onGetScaleData");
                Log.d("ConnectActivity", "收到测量数据");

                // 4: subcutaneous fat
                QNScaleItemData itemData = data.getItem(4);
                if (itemData != null) {
                    String subFat = itemData.getValue() + "";
                    Log.d("ConnectActivity", "收到皮下脂肪数据:" + subFat);
                }
                currentQNScaleData = data;
                DeviceRecordBean deviceRecordBean = callBackBluetoothData(data);
                // callBackBluetoothData always returns a new bean, so this check never fails. The
                // record goes to weightError only when filtering is on and WeightUtil flags the
                // weight; otherwise it is uploaded.
                if (deviceRecordBean != null) {
                    if (WeightUtil.isWeightError(deviceRecordBean.getWeight()) && isFilter) {
                        mIBluetooth.weightError(deviceRecordBean);
                    } else {
                        mIBluetooth.uploadWeightRecord(deviceRecordBean);
                    }
                }
                // Each final live measurement ends the session, whether it was uploaded or
                // reported as a weight error.
                doDisconnect();
                Log.d("ConnectActivity", "加密hmac为:" + data.getHmac());
            }

            @Override
            public void onGetStoredScale(QNBleDevice device, List<QNScaleStoreData> storedData) {
                Log.d(tag, "onGetScaleData");
                Log.d(tag, "收到存储数据");
                // Only the first stored record is used. It gets the current user attached before
                // generateScaleData. The result is kept in currentQNScaleData and passed to
                // mIBluetooth like a live measurement.
                if (storedData != null && storedData.size() > 0) {
                    QNScaleStoreData qnScaleStoredData = storedData.get(0);
                    Log.d("ConnectActivity", "收到存储数据:" + qnScaleStoredData.getWeight());
                    QNUser qnUser = createQNUser();
                    qnScaleStoredData.setUser(qnUser);//设置存储数据的所属用户
                    QNScaleData qnScaleData = qnScaleStoredData.generateScaleData();//生成QNScaleData对象
                    currentQNScaleData = qnScaleData;
                    DeviceRecordBean storedRecordBean = callBackBluetoothData(qnScaleData);
                    // This path follows the same error-or-upload rule as live data but does not
                    // disconnect, and any stored records after the first are dropped.
                    if (WeightUtil.isWeightError(storedRecordBean.getWeight()) && isFilter) {
                        mIBluetooth.weightError(storedRecordBean);
                    } else {
                        mIBluetooth.uploadWeightRecord(storedRecordBean);
                    }
                }
            }

            @Override
            public void onGetElectric(QNBleDevice device, int electric) {
                Log.d(tag, "onGetElectric");
                String msg = "收到电池电量百分比:" + electric;
                Log.d(tag, msg);
                // An electric value of -1 gives no toast; any other value, for example 85, is
                // shown as the percentage text built above.
                if (electric == -1)
                    return;
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Codes 1 and 2 mark the link as connected. Codes 5 to 12 leave the flag unchanged, and -1, 3
     * and every other code, including 0 and 4, mark it disconnected. For example, onDisconnected
     * passes 0, which falls to default and clears the flag.
     */
    private void setBleStatus(int status) {
        switch (status) {
            case -1:
                mIsConnected = false;
                break;
            case 1:
                mIsConnected = true;
                break;
            case 2:
                mIsConnected = true;
                break;
            case 3:
                mIsConnected = false;
                break;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                break;
            case 10:
                Log.d("ConnectActivity", "开始设置WiFi");
                break;
            case 11:
                Log.d("ConnectActivity", "设置WiFi成功");
                break;
            case 12:
                Log.d("ConnectActivity", "设置WiFi失败");
                break;
            default:
                mIsConnected = false;
                break;
        }
    }

    /**
     * Copies a fixed set of SDK item indexes into a new DeviceRecordBean; an item the scale did
     * not send leaves that field unset. The StringBuffer only builds the log line.
     */
    private DeviceRecordBean callBackBluetoothData(QNScaleData data) {
        StringBuffer sb = new StringBuffer();
        DeviceRecordBean deviceRecordBean = new DeviceRecordBean();
        // 1: weight
        QNScaleItemData qnScaleItemData = data.getItem(1);
        if (qnScaleItemData != null) {
            // Weight is the only value kept as a number; the others are stored as strings via
            // concatenation, so a BMI of 22.5 becomes "22.5".
            deviceRecordBean.setWeight(qnScaleItemData.getValue());
            sb.append("weight：" + qnScaleItemData.getValue());

        }

        // 9: BMR
        qnScaleItemData = data.getItem(9);
        if (qnScaleItemData != null) {
            deviceRecordBean.setBasalMetabolism(qnScaleItemData.getValue() + "");
            sb.append(",BMR：" + qnScaleItemData.getValue());
        }

        // 3: body fat rate
        qnScaleItemData = data.getItem(3);
        if (qnScaleItemData != null) {
            deviceRecordBean.setBodyFatRatio(qnScaleItemData.getValue() + "");
            sb.append(",body fat rate：" + qnScaleItemData.getValue());
        }


        // 6: body water rate
        qnScaleItemData = data.getItem(6);
        if (qnScaleItemData != null) {
            deviceRecordBean.setBodyWaterRatio(qnScaleItemData.getValue() + "");
            sb.append(",body water rate：" + qnScaleItemData.getValue());
        }

        // 13: muscle mass
        qnScaleItemData = data.getItem(13);
        if (qnScaleItemData != null) {
            deviceRecordBean.setMuscleMassRatio(qnScaleItemData.getValue() + "");
            sb.append(",muscle mass：" + qnScaleItemData.getValue());
        }

        // 24: protein
        qnScaleItemData = data.getItem(24);
        if (qnScaleItemData != null) {
            deviceRecordBean.setProtein(qnScaleItemData.getValue() + "");
            sb.append(",protein mass：" + qnScaleItemData.getValue());
        }

        // 8: bone mass
        qnScaleItemData = data.getItem(8);
        if (qnScaleItemData != null) {
            deviceRecordBean.setBoneDensity(qnScaleItemData.getValue() + "");
            sb.append(",bone mass：" + qnScaleItemData.getValue());
        }

        // 2: BMI
        qnScaleItemData = data.getItem(2);
        if (qnScaleItemData != null) {
            deviceRecordBean.setBmi(qnScaleItemData.getValue() + "");
            sb.append(",BMI：" + qnScaleItemData.getValue());
        }

        // 21: fat mass
        qnScaleItemData = data.getItem(21);
        if (qnScaleItemData != null) {
            deviceRecordBean.setFat(qnScaleItemData.getValue() + "");
            sb.append(",fat mass：" + qnScaleItemData.getValue());
        }

        // 5: visceral fat
        qnScaleItemData = data.getItem(5);
        if (qnScaleItemData != null) {
            deviceRecordBean.setVisceraFatWeight(qnScaleItemData.getValue() + "");
            sb.append(",visceral fat：" + qnScaleItemData.getValue());
        }
        // Impedance and resistance are always written as zero on this path, and the app version is
        // read through mActivity.
        deviceRecordBean.setImp("0");
        deviceRecordBean.setResistance(0.0);
        deviceRecordBean.setAppVersion(VersionUtil.getVersionName(mActivity));

        // YUNKANGBAO is the default tag. The switch changes it only for a matching bleEnum, with
        // QN_BLE recorded as ASWING, while a null or unmatched value keeps the default.
        deviceRecordBean.setWeighingScale(YUNKANGBAO);
        if (bleEnum != null) {
            switch (bleEnum) {
                case YUNKANGBAO:
                    deviceRecordBean.setWeighingScale(YUNKANGBAO);
                    break;
                case QN_BLE:
                    deviceRecordBean.setWeighingScale(ASWING);
                    break;
                case YOLANDA:
                    deviceRecordBean.setWeighingScale(YOLANDA);
                    break;
            }
        }
        Log.d(tag, "ykb:" + sb.toString());
        return deviceRecordBean;

    }
}
