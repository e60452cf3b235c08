/*
 * Declares the two sides of the visitor report screen. The View receives loading, toast and
 * Bluetooth scale state callbacks plus indicator results, and the Presenter starts the scale
 * search, requests indicators and takes the visitor id.
 */
package com.renletix.healthcheckup.module.visitor.report;

import android.app.Activity;

import cn.com.bodivis.scalelib.bean.UserBean;

import com.renletix.healthcheckup.bean.DeviceRecordBean;
import com.renletix.healthcheckup.bean.VisitorSimpleIndicatorModel;
import com.renletix.healthcheckup.mvp.IClmPresenter;
import com.renletix.healthcheckup.mvp.IClmView;

public interface VisitorReportContract {

    /**
     * Most scale callbacks may be called off the main thread. The fragment that implements them
     * posts its UI work to the main thread itself.
     */
    interface View extends IClmView<Presenter> {
        void showLoading(int namerId);

        void hideLoading();

        void showFailToast(String name);

        /**
         * 主线程中刷新界面更新UI
         */
        void setWeight(String weight);

        /**
         * 开启服务，搜索设备中
         */
        void searchDevice();

        /**
         * 蓝牙设备已经连接
         */
        void connectDevice();

        /**
         * 连接失败
         */
        void connectDeviceFailed();

        /**
         * 连接成功,正在读数据
         */
        void readDeviceData();

        /**
         * 设备无数据
         */
        void readDeviceNoData();

        /**
         * 搜索设备失败，重试弹框
         */
        void searchFailed();

        /**
         * 测量失败，测量失败弹框
         */
        void measureFailure();

        /**
         * 蓝牙未打开，提示打开蓝牙.
         */
        void blueToothNoOpen();

        void onRefresh();

        /**
         * Delivers the indicator summary computed from a device record. The implementation ignores
         * a null model or one with an empty indicator list.
         */
        void getVisitorSimpleIndicatorCallBack(VisitorSimpleIndicatorModel simpleIndicatorModel);

    }

    interface Presenter extends IClmPresenter {

        /**
         * The UserBean carries the visitor's sex, height and age for the scale. The id identifies
         * the visitor whose measurement is taken.
         */
        void searchBlueTooth(Activity activity, UserBean userBean, long id);

        void getVisitorSimpleIndicator(DeviceRecordBean deviceRecordBean);

        /**
         * The fragment calls this with the visitor id before any search or indicator request.
         */
        void setId(int id);
    }
}
