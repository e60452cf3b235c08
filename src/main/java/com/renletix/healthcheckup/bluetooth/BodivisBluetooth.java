/*
 * Runs one body-composition measurement with a Bodivis BLE scale through the scalelib BleManager.
 * doSearch checks Bluetooth, location and permission, then scans; the first device named "VScale"
 * or "BodyMini1" is connected. operateBle then takes the M1 path (subscribe, then send user data
 * once a nonzero weight frame arrives) or the N1 path (MTU request, subscribe, send user data,
 * collect acknowledged multi-packet results). ScalesUtils turns the bytes into an
 * EvaluationResultBean, which is mapped to a DeviceRecordBean and reported through IBluetooth.
 * measureSuccess and measureFailure both end in disconnect, and the callbacks share mUser,
 * mBleDevice, strBuilder and isSexConverted.
 */
package com.renletix.healthcheckup.bluetooth;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.com.bodivis.scalelib.BleManager;
import cn.com.bodivis.scalelib.bean.EvaluationResultBean;
import cn.com.bodivis.scalelib.bean.UserBean;
import cn.com.bodivis.scalelib.callback.BleGattCallback;
import cn.com.bodivis.scalelib.callback.BleMtuChangedCallback;
import cn.com.bodivis.scalelib.callback.BleNotifyCallback;
import cn.com.bodivis.scalelib.callback.BleScanCallback;
import cn.com.bodivis.scalelib.callback.BleWriteCallback;
import cn.com.bodivis.scalelib.data.BleDevice;
import cn.com.bodivis.scalelib.data.BleScanState;
import cn.com.bodivis.scalelib.exception.BleException;
import cn.com.bodivis.scalelib.scale.M1ScalesUtil;
import cn.com.bodivis.scalelib.scale.N1ScalesUtil;
import cn.com.bodivis.scalelib.scale.ScalesUtils;
import cn.com.bodivis.scalelib.utils.HexUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.lifesense.ble.LsBleManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.renletix.healthcheckup.bean.DeviceRecordBean;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.home.uitl.WeightUtil;
import com.renletix.healthcheckup.util.VersionUtil;

import java.util.Arrays;
import java.util.List;

public class BodivisBluetooth extends AbsBluetooth {
    private final String tag = "sulk";
    private int packageOrder;  //包序
    private int infoNumber;  //数据量
    /**
     * Bit 0 of the N1 status byte: 0 means the measurement is still running, 1 means the scale
     * reported failure.
     */
    private int isTestSuccess;  //是否测试成功 1测试失败
    private BleDevice mBleDevice;
    private IBluetooth mIBluetooth;
    private UserBean mUser = null;
    /**
     * Bit 1 of the N1 status byte: 1 means more packets follow, 0 means this is the last one.
     */
    private int nextData;
    private int message;
    /**
     * Set once a matching device is found so later scan hits are ignored; reset at the start of
     * each doSearch.
     */
    private boolean isScaned = false;
    private Activity mActivity = null;
    /**
     * Passed into every getResultData call, so the same bean is reused across measurements.
     */
    private EvaluationResultBean evaluationResultBean = new EvaluationResultBean();
    /**
     * Collects the hex payloads of N1 packets with their 4-byte head and tail removed; cleared
     * when a new N1 subscription succeeds.
     */
    private StringBuilder strBuilder = new StringBuilder();
    /**
     * Whether the sex of mUser has already been converted to the N1 convention.
     */
    private boolean isSexConverted = false;

    /**
     * Builds mUser from HTApp.mUserInfo only when none is set yet, so a user given through setUser
     * or built by an earlier call is kept. A Bluetooth check runs before anything else. On API 23+
     * with GPS off, only a dialog is shown and no scan starts, so the caller has to search again
     * after returning from settings. Otherwise location permission is checked or requested, and
     * the scan starts only once it is granted.
     */
    @Override
    public void doSearch(Activity activity, IBluetooth iBluetooth, boolean isBand, boolean isFilter) {
        Log.d(tag, "同方doSearch：");
        isScaned = false;
        if (mUser == null && HTApp.mUserInfo != null) {
            mUser = new UserBean();
            isSexConverted = false;
            // A true sex maps to 0, while false or null maps to 1; notifyN1 later flips this once
            // for the N1 scale.
            if (HTApp.mUserInfo.getSex() != null && HTApp.mUserInfo.getSex()) {
                mUser.setSex(0);
            } else {
                mUser.setSex(1);
            }
            mUser.setHeight(HTApp.mUserInfo.getHeight());
            mUser.setAge(HTApp.mUserInfo.getAge());

        }

        this.isBand = isBand;
        mActivity = activity;
        mIBluetooth = iBluetooth;
        this.isFilter = isFilter;
        // Runs on every search and must come before the configuration and scan calls below.
        BleManager.getInstance().init(activity.getApplication());
        BleManager.getInstance()
          .enableLog(true)
          .setMaxConnectCount(4)
          .setOperateTimeout(20000);

        if (!LsBleManager.getInstance().isOpenBluetooth()) {
            ToastUtils.showShort("请打开蓝牙！");

            mIBluetooth.blueToothNoOpen();
            return;
        }

        // On Android 6.0+ BLE scanning needs location on, so a disabled GPS provider blocks the
        // scan; the positive button opens location settings with request code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !checkGPSIsOpen(activity)) {
            new AlertDialog
                    .Builder(activity)
                    .setTitle("提示")
                    .setMessage("当前手机扫描蓝牙需要打开定位功能。")
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                    .setPositiveButton("前往设置",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(
                                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    activity.startActivityForResult(intent, 1);
                                }
                            })

                    .setCancelable(false)
                    .show();
        } else {
            RxPermissions rxPermissions = new RxPermissions(activity);
            boolean isGranted = rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
            // On denial only a toast is shown, and no IBluetooth callback is made.
            if(!isGranted) {
                rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(granted -> {
                            if (granted) { // 在android 6.0之前会默认返回true
                                sacnBle();
                            } else { // 未获取权限
                                Toast.makeText(activity, "拒绝权限", Toast.LENGTH_SHORT).show();
                            }
                        });
            }else {
                sacnBle();
            }
        }
    }
    /**
     * With isFilter false, measureSuccess never routes a result to weightError.
     */
    @Override
    public void doSearch(Activity activity, IBluetooth iBluetooth) {
        doSearch(activity, iBluetooth, false, false);
    }

    /**
     * Checks only the GPS provider; a missing LocationManager counts as off.
     */
    private boolean checkGPSIsOpen(Activity activity) {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        if (locationManager == null) {
            return false;
        }

        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Teardown only happens if a device has connected, because disconnect checks mBleDevice.
     */
    @Override
    public void release() {
        disconnect();
    }

    /**
     * 搜索
     */
    private void sacnBle() {
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                Log.d("sulk", "开始搜索");
                mIBluetooth.searchDevice();
            }

            @Override
            public void onScanning(BleDevice result) {
                Log.d("sulk", result.getName()+"     name");
                // Skips nameless advertisements, which also keeps the equals calls below from
                // running on a null name.
                if(TextUtils.isEmpty(result.getName())){
                    return;
                }
                // "|" binds tighter than "&&", so this reads: not yet found AND (name is "VScale"
                // OR name is "BodyMini1").
                if ((!isScaned)&&result.getName().equals("VScale")|result.getName().equals("BodyMini1")) {
                    // Set before cancelling, so onScanning calls that arrive during cancellation
                    // cannot start a second connection.
                    isScaned = true;
                    BleManager.getInstance().cancelScan();
                    connectBle(result);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                Log.d("sulk", "扫描结束:onScanFinished,状态:" + BleManager.getInstance().getScanSate());
                // Failure is reported only when no device matched and BleManager's scan state is
                // not idle at that moment.
                if (scanResultList.isEmpty() || (!isScaned)) {
                    Log.d("sulk", "扫描结束" + scanResultList.toString());

                    if (BleManager.getInstance().getScanSate() != BleScanState.STATE_IDLE) {
                        mIBluetooth.searchFailed();
                    }

                }
            }
        });
    }

    /**
     * 连接
     *
     * @param result
     */
    private void connectBle(BleDevice result) {
        BleManager.getInstance().connect(result, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                Log.d("sulk", "开始连接");
                mIBluetooth.connectDevice();
            }

            @Override
            public void onConnectFail(BleException exception) {
                Log.d("sulk", "连接失败   " + exception.toString());
                mIBluetooth.connectFailed();
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt
                  gatt, int status) {
                Log.d("sulk", "连接成功,bleDeviceName = " + bleDevice.getName());
                // Cancels the scan again in case it is still running when the connection
                // completes.
                BleManager.getInstance().cancelScan();
                // Storing the device here is what makes operateBle, the writes and the teardown in
                // disconnect work.
                mBleDevice = bleDevice;
                mIBluetooth.readDeviceData();
                operateBle();
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int
                  status) {
                Log.d("sulk", "连接中断");
                // Drops started by disconnect are active and are ignored; a passive drop is
                // treated as a failed measurement, and the convertBleDevice result is discarded.
                if (!isActiveDisConnected) {
                    BleManager.getInstance().convertBleDevice(device.getDevice());
                    measureFailure("连接中断");
                }
            }
        });

    }

    /**
     * 操作连接设备
     */
    private void operateBle() {
        // "VScale" selects the M1 protocol and any other name (here "BodyMini1") selects N1. For
        // N1 a 512-byte MTU is requested first, and notifyN1 runs whether that request succeeds or
        // fails, so a refused MTU does not block the measurement.
        if (mBleDevice == null) {
            Log.d("sulk", "mBleDevice == null ");
            measureFailure("蓝牙设备信息为空");
            return;
        }
        if ("VScale".equals(mBleDevice.getName())) {                // 同方大白
            notifyM1();
        } else {                                                    // 同方小白
            BleManager.getInstance().setMtu(mBleDevice, 512, new BleMtuChangedCallback() {
                @Override
                public void onSetMTUFailure(BleException exception) {
                    notifyN1();
                    Log.e("sulk", exception.getDescription());
                }

                @Override
                public void onMtuChanged(int mtu) {
                    Log.e("sulk", "onMtuChanged" + " " + mtu);
                    notifyN1();
                }
            });
        }
    }

    /**
     * 同方小白测量
     */
    private void notifyN1() {
        BleManager.getInstance().notify(
                mBleDevice,
                VScaleGattAttributes.BLE_MINI_SCALE_SERVICE_UUID,
                VScaleGattAttributes.BLE_MINI_SCALE_TEST_RESULT_CHARACTERISTIC_UUID,
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                        Log.d("sulk", "onNotifySuccess mUser ");
                        // mUser is null only when HTApp.mUserInfo was null at search time and
                        // setUser was never called.
                        if (mUser == null) {
                            measureFailure("用户信息为空");
                            return;
                        }
                        // Drops any payload left over from an earlier measurement before new
                        // packets arrive.
                        strBuilder.setLength(0);
                        // 用户信息性别0，1和小白的0,1取反
                        if (!isSexConverted) {
                            if (mUser.getSex() == 0) {
                                mUser.setSex(1);
                            } else if (mUser.getSex() == 1) {
                                mUser.setSex(0);
                            }
                            isSexConverted = true;
                        }
                        Log.d("sulk", "age " + mUser.getAge() + "height" + mUser.getHeight() + "sex" + mUser.getSex());
                        // User data is written only after notifications are on, so the scale's
                        // reply arrives on the subscribed characteristic.
                        byte [] bytes = new ScalesUtils(new N1ScalesUtil()).packageDownData(mUser);
                        writeValueToMini1Scale(bytes);
                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        Log.e("sulk", exception.getDescription());
                        measureFailure("小白写入数据失败");
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        Log.d("sulk", "接收mini数据 srcData");
                        parseMINI2Data(data);

                    }
                });
    }

    /**
     * 同方小白数据解析
     */
    public void parseMINI2Data(byte[] srcData) {
        // N1 packet layout: byte 1 is the packet order, byte 2 the information count, byte 3 the
        // status flags. For example, status 0x02 gives isTestSuccess 0 and nextData 1 (an
        // intermediate packet), 0x00 marks the last packet, and 0x01 signals failure.
        Log.d("sulk", "接收MINI2数据 srcData长度" + srcData.length);
        if (srcData != null) {
            packageOrder = srcData[1];
            infoNumber =  srcData[2];
            message = srcData[3];
            isTestSuccess = message & 0x01; //0测量中，1测量失败，
            nextData = (message & 0x02) >> 1; //0所有数据返回结束，1数据未结束
            if (isTestSuccess == 1) {
                measureFailure("小白硬件返回测试失败");
                Log.d("sulk", "测试失败");
            } else {
                if (nextData == 1) {
                    // Each byte becomes two hex characters, so cutting 8 characters from each end
                    // removes 4 bytes; a 20-byte packet (40 chars) keeps chars 8 to 31, which is
                    // 12 bytes of payload.
                    String str = bytesToHexString(srcData);
                    // 去掉数据头部和结尾各4字节
                    String subStr = str.substring(8, str.length() - 8);
                    strBuilder.append(subStr);

                    //设置应答
                    byte[] repostioData = new ScalesUtils(new N1ScalesUtil()).conversionCodeData(0x8f);
                    writeValueToMini1Scale(repostioData);
                } else if (nextData == 0) {
                    // A single packet with information count 0x1D and order 1 is already complete
                    // and is parsed as it is. Otherwise the last packet's payload is appended and
                    // a complete frame is rebuilt around everything collected.
                    if (infoNumber == 0x1d && packageOrder == 1) {
                        showDataToUi(srcData);

                    } else {
                        byte[] bytesHead = new byte[4];
                        byte[] bytesTrailer = new byte[4];

                        bytesHead[0] = Integer.valueOf(0xBC).byteValue(); //固定头部
                        bytesHead[1] = Integer.valueOf(0x01).byteValue(); //版本号

                        bytesHead[2] = Integer.valueOf(0x1D).byteValue();   // 信息量
                        bytesHead[3] = Integer.valueOf(0x04).byteValue();   // 0x04 测量结果

                        bytesTrailer[0] = Integer.valueOf(0xD4).byteValue(); //固定尾部
                        bytesTrailer[1] = Integer.valueOf(0xC6).byteValue();
                        bytesTrailer[2] = Integer.valueOf(0xC8).byteValue();
                        bytesTrailer[3] = Integer.valueOf(0xD4).byteValue();

                        String str = bytesToHexString(srcData);
                        // 去掉数据头部和结尾各4字节
                        String subStr = str.substring(8, str.length() - 8);
                        strBuilder.append(subStr);

                        strBuilder.append(bytesToHexString(bytesTrailer));
                        // strBuilder now ends with the trailer hex, so the rebuilt frame is header
                        // + all payloads + trailer, converted back to bytes.
                        byte[] repostioData = hexStringToBytes((bytesToHexString(bytesHead) + strBuilder.toString()));
                        showDataToUi(repostioData);

                    }
                }
            }
        }
    }

    /**
     * 数据解析显示
     */
    public void showDataToUi(byte[] testResults) {
        // The N1 result parser reads mUser, so the sex value converted in notifyN1 is what it
        // sees. A null result counts as a failed measurement.
        ScalesUtils scalesUtils = new ScalesUtils(new N1ScalesUtil());
        EvaluationResultBean bean = scalesUtils.getResultData(mUser, testResults, evaluationResultBean);
        if (bean != null) {
            Log.d("sulk", "showDataToUiFailed");
            measureSuccess(bean);
        } else {
            Log.d("sulk", "showDataToUiFailed");
            measureFailure("小白解析数据有误");
        }

    }

    /**
     * 同方大白写入测试者信息
     */
    private void writeValueToOldScale(UserBean userBean) {
        // Only write failures are logged here; unlike writeValueToMini1Scale, a failed write does
        // not end the measurement.
        Log.d("sulk", "age " + userBean.getAge() + "height" + userBean.getHeight() + "sex" + userBean.getSex());
        byte[] bytes = new ScalesUtils(new M1ScalesUtil()).packageDownData(userBean);
        BleManager.getInstance().write(
                mBleDevice,
                VScaleGattAttributes.BLE_SCALE_SERVICE_UUID,
                VScaleGattAttributes.BLE_SCALE_SET_USER_CHARACTERISTIC_UUID,
                bytes,
                new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.d("sulk", "onWriteSuccess  ");
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        Log.d("sulk", "onWriteFailure  " + exception.getDescription());
                    }
                });
    }

    /**
     * Resets the conversion flag so the next N1 subscription flips this user's sex once.
     */
    public void setUser(UserBean user) {
        this.mUser = user;
        this.isSexConverted = false;
    }


    /**
     * 同方大白
     */
    private void notifyM1() {
        // A subscription failure is only logged and produces no IBluetooth callback; all results
        // arrive through onCharacteristicChanged.
        BleManager.getInstance().notify(
                mBleDevice,
                VScaleGattAttributes.BLE_SCALE_SERVICE_UUID,
                VScaleGattAttributes.BLE_SCALE_TEST_RESULT_CHARACTERISTIC_UUID,
                new BleNotifyCallback() {

                    @Override
                    public void onNotifySuccess() {
                        Log.d("sulk", "onNotifySuccess");
                    }

                    @Override
                    public void onNotifyFailure(final BleException exception) {
                        Log.d("sulk", "onNotifyFailure");
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        Log.d("sulk", "大白读特征值获取数据成功");
                        // Any exception in parsing, including one raised when mUser is null and
                        // user data is written, ends the measurement as a failure.
                        try {
                            parseOldScaleData(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                            measureFailure("解析大白数据有误2");
                        }
                    }
                });
    }

    /**
     * 同方小白测量
     */
    private void writeValueToMini1Scale(byte[] bytes) {
        // Carries both the initial user data and each 0x8f acknowledgement, and a failure of
        // either ends the measurement.
        BleManager.getInstance().write(
                mBleDevice,
                VScaleGattAttributes.BLE_MINI_SCALE_SERVICE_UUID,
                VScaleGattAttributes.BLE_MINI_SCALE_SET_USER_CHARACTERISTIC_UUID,
                bytes, new BleWriteCallback() {

                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        Log.d("sulk", "onWriteSuccess");
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        Log.d("sulk", "onWriteFailure  " + exception.getDescription());
                        measureFailure("写入测试者信息失败");
                    }
                });
    }

    /**
     * 错误时调用
     */
    private void measureFailure(String reason) {
        // Reports the failure to the listener first, then disconnects.
        mIBluetooth.measureFailure();
        disconnect();
    }

    /**
     * 成功后调用
     *
     * @param bean
     */
    public void measureSuccess(EvaluationResultBean bean) {
        // When filtering is on and WeightUtil marks the weight as erroneous, the record goes to
        // weightError instead of being uploaded; the connection is closed in both cases.
        DeviceRecordBean deviceRecordBean = callBackBluetoothData(bean);
        if (deviceRecordBean != null) { // 上传体重记录
            if (WeightUtil.isWeightError(deviceRecordBean.getWeight()) && isFilter) {
                mIBluetooth.weightError(deviceRecordBean);
            } else {
                mIBluetooth.uploadWeightRecord(deviceRecordBean);
            }
        }
        disconnect();
    }

    /**
     * Numeric results are stored as strings through + "". Impedance is fixed at "0" and resistance
     * at 0.0. The app version is read from mActivity, which is set in doSearch.
     */
    private DeviceRecordBean callBackBluetoothData(EvaluationResultBean evaluationResultBean) {
        DeviceRecordBean deviceRecordBean = new DeviceRecordBean();
        deviceRecordBean.setWeight(evaluationResultBean.getWeight());
        deviceRecordBean.setBasalMetabolism(evaluationResultBean.getBmr() + "");
        deviceRecordBean.setBodyFatRatio(evaluationResultBean.getFatPercentage() + "");  //脂肪率
        deviceRecordBean.setBodyWaterRatio(evaluationResultBean.getWaterWeight() + "");  //水分
        deviceRecordBean.setMuscleMassRatio(evaluationResultBean.getMuscleWeight() + "");  //肌肉
        deviceRecordBean.setProtein(evaluationResultBean.getProteinWeight() + "");  // 蛋白质
        deviceRecordBean.setImp("0");      //内阻
        deviceRecordBean.setBoneDensity(evaluationResultBean.getBoneWeight() + "");  // 骨量
        deviceRecordBean.setBmi(evaluationResultBean.getBMI() + "");  // bmi
        deviceRecordBean.setResistance(0.0);

        deviceRecordBean.setAppVersion(VersionUtil.getVersionName(mActivity));
        deviceRecordBean.setFat(evaluationResultBean.getFatWeight() + "");  //脂肪量

        deviceRecordBean.setVisceraFatWeight(evaluationResultBean.getVisceralFatPercentage() + "");    //内脏脂肪等级
        deviceRecordBean.setWeighingScale(TONGFANG);

        return deviceRecordBean;
    }

    @Override
    public void reLoadReceive() {

    }

    /**
     * Cancels a running scan; the connection is torn down only after a device has connected.
     * Destroying BleManager is why doSearch initialises it again.
     */
    private void disconnect() {
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
        if (mBleDevice != null) {
            Log.d("sulk", "disconnect()");
            // mBleDevice is not cleared afterwards, so later disconnect calls repeat this
            // teardown.
            BleManager.getInstance().clearCharacterCallback(mBleDevice);
            BleManager.getInstance().disconnectAllDevice();
            BleManager.getInstance().destroy();

        }
    }

    /**
     * 同方数据解析
     */
    public EvaluationResultBean parseOldScaleData(byte[] bytes) {
        // An M1 frame longer than 4 bytes with bytes 2 and 3 both zero is a weight frame. A zero
        // weight is ignored, and a nonzero weight makes the app send the user data (again for each
        // such frame). Any other frame is parsed as the full result, and the bean is returned only
        // on success.
        if (bytes != null) {
            if (bytes.length > 4 && bytes[2] == 0x00 && bytes[3] == 0x00) {
                float weight = new ScalesUtils(new M1ScalesUtil()).parseWeight(bytes);
                if (weight == 0) {
                    Log.d("sulk", "weight == 0");
                    return null;
                }
                writeValueToOldScale(mUser);
            } else {
                Log.d("sulk", Arrays.toString(bytes));
                ScalesUtils scalesUtils = new ScalesUtils(new M1ScalesUtil());
                EvaluationResultBean bean = scalesUtils.getResultData(mUser, bytes, evaluationResultBean);
                if (bean != null) {
                    measureSuccess(bean);
                    return bean;
                } else {
                    measureFailure("测试失败");
                }
            }
        }
        return null;
    }

    /**
     * byte[]转16进制字符串
     */
    public static String bytesToHexString(byte[] src) {
        // Gives lowercase hex with two characters per byte; for example (byte) 0xBC is masked to
        // 188 and becomes "bc", and 0x01 becomes "1", padded to "01". Null or empty input gives
        // null.
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * 16进制字符串转byte[]
     */
    public static byte[] hexStringToBytes(String hexString) {
        // Null or empty input gives null. Otherwise the string is uppercased and each character
        // pair becomes one byte, high nibble first; "bc01" becomes {0xBC, 0x01}, and a trailing
        // odd character is dropped.
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        hexString = hexString.toUpperCase();
        int length = hexString.length();
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length/2];
        for (int i = 0; i < hexString.length()/2; i++) {
            int pos = i * 2;
            d[i] = (byte) (HexUtil.charToByte(hexChars[pos]) << 4 | HexUtil.charToByte(hexChars[pos + 1]));
        }
        return d;
    }

}
