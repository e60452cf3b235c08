/*
 * Callback contract through which scale handlers report each stage of a measurement, from search
 * and connection to data sync and failure, and hand the finished DeviceRecordBean over as a weight
 * error or for upload.
 */
package com.renletix.healthcheckup.bluetooth;

import android.app.Activity;

import com.lifesense.ble.bean.LsDeviceInfo;
import com.renletix.healthcheckup.bean.DeviceRecordBean;

public interface IBluetooth<T> {
	void showFailToast(String msg);

	void doSearch(Activity context);

	void onSearchResult(LsDeviceInfo deviceInfo);

	void blueToothNoOpen();					//蓝牙未打开

	void searchFailed();					//搜索失败

	void searchDevice();					//开始搜索

	void connectFailed();					//连接失败

	void connectDevice();					//开始连接

	void readDeviceData();					//开始同步数据

	void measureFailure();					//测量失败

	void weightError(DeviceRecordBean deviceRecordBean);

	void uploadWeightRecord(DeviceRecordBean deviceRecordBean);
}
