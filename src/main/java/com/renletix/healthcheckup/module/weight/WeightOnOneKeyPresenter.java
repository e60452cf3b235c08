/*
 * Bridges the one-key weighing screen to the network and to a Bluetooth scale. Report indicators
 * and the home index record are fetched with HTTP GET and handed to the view. searchBlueTooth
 * starts a LifeSense scan through the shared BleBalanceManager and relays scale events to the
 * view. When the scale delivers a reading, the callback feeds it into uploadWeightRecord. That
 * method POSTs the reading as JSON and routes the reply either to the abnormal-weight path or to
 * the normal weight display. searchBlueTooth must run before reLoadReceive, because it is the only
 * place that stores the activity reLoadReceive needs.
 */
package com.renletix.healthcheckup.module.weight;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.lifesense.ble.bean.LsDeviceInfo;
import com.renletix.healthcheckup.bean.DeviceRecordBean;
import com.renletix.healthcheckup.bean.IndexRecordBean;
import com.renletix.healthcheckup.bean.ReportModel;
import com.renletix.healthcheckup.bluetooth.AbsBluetooth;
import com.renletix.healthcheckup.bluetooth.BleBalanceManager;
import com.renletix.healthcheckup.bluetooth.IBluetooth;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;
import com.renletix.healthcheckup.util.FormatUtil;
import com.renletix.healthcheckup.util.ThreadUtil;

public class WeightOnOneKeyPresenter
        extends ClmPresenter<WeightOnOneKeyContract.View>
        implements WeightOnOneKeyContract.Presenter {
    /**
     * Set only by searchBlueTooth and read by reLoadReceive; it stays null until the first scan is
     * started.
     */
    Activity mActivity;

    public WeightOnOneKeyPresenter(WeightOnOneKeyContract.View view) {
        super(view);
    }

    @Override
    public void getReportIndicator(String kangId) {
        // Every literal {id} in the URL template is swapped for kangId via String.replace; a null
        // kangId throws NullPointerException here.
        String urlPath = UrlManager.REPORT_GET_INDICATOR.replace("{id}", kangId);
        HttpGetUtil.get(urlPath, "", new ICallBackListener<ReportModel>() {
            @Override
            public void onSuccess(int code, ReportModel item) {
                // mView is checked because the reply can arrive after the view has been detached
                // from the presenter.
                if (mView != null) {
                    mView.hideLoading();
                    mView.setCallBack(item);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                Log.i("sulk", "onFail:" + msg);
                // A failure only clears the loading indicator; the view receives no model and no
                // error message.
                if(mView != null){
                    mView.hideLoading();
                }
            }
        }, ReportModel.class);
    }

    @Override
    public void loadIndexRecord() {
        HttpGetUtil.get(UrlManager.HOME_SEARCH_RECORD, "", new ICallBackListener<IndexRecordBean>() {
            @Override
            public void onSuccess(int code, IndexRecordBean item) {
                if (mView != null) {
                    mView.setIndexRecord(item);
                }
            }

            // Failures are ignored, so the view keeps whatever index record it already shows.
            @Override
            public void onFail(int code, String msg) {

            }
        }, IndexRecordBean.class);
    }

    @Override
    public void searchBlueTooth(Activity mActivity) {
        this.mActivity = mActivity;
        BleBalanceManager bleBalanceManager = BleBalanceManager.getUniqueInstance();
        // Most scale events below are posted with ThreadUtil.executeMainThread and re-check mView
        // inside the Runnable. Scan callbacks may come from a non-UI thread, and the view may be
        // gone by the time the Runnable runs.
        bleBalanceManager.doSearch(mActivity, new IBluetooth() {
            @Override
            public void doSearch(Activity activity) {
            }

            @Override
            public void blueToothNoOpen() {
                mView.blueToothNoOpen();
            }

            @Override
            public void searchDevice() {
                ThreadUtil.executeMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mView != null) {
                            mView.searchDevice();
                        }
                    }
                });
            }

            @Override
            public void searchFailed() {
                // A failed search is shown to the user the same way as a failed connection,
                // through connectDeviceFailed.
                ThreadUtil.executeMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mView != null) {
                            mView.connectDeviceFailed();
                        }
                    }
                });

            }

            @Override
            public void readDeviceData() {
                ThreadUtil.executeMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mView != null) {
                            mView.readDeviceData();
                        }
                    }
                });
            }

            @Override
            public void connectDevice() {
                ThreadUtil.executeMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mView != null) {
                            mView.connectDevice();
                        }
                    }
                });
            }

            @Override
            public void connectFailed() {
                ThreadUtil.executeMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mView != null) {
                            mView.connectDeviceFailed();
                        }
                    }
                });
            }

            @Override
            public void measureFailure() {
                ThreadUtil.executeMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mView != null) {
                            mView.measureFailure();
                        }
                    }
                });
            }

            // Individual scan results are not used by this presenter.
            @Override
            public void onSearchResult(LsDeviceInfo mLsDeviceInfo) {

            }

            @Override
            public void showFailToast(String errorStr) {
                ThreadUtil.executeMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mView != null) {
                            mView.showFailToast(errorStr);
                        }
                    }
                });
            }

            @Override
            public void weightError(DeviceRecordBean deviceRecordBean) {
                ThreadUtil.executeMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mView != null) {
                            mView.weightError(deviceRecordBean);
                        }
                    }
                });
            }

            @Override
            public void uploadWeightRecord(final DeviceRecordBean deviceRecordBean) {
                ThreadUtil.executeMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Qualified with WeightOnOneKeyPresenter.this because the anonymous
                        // IBluetooth declares a method of the same name; an unqualified call would
                        // recurse into this callback instead of uploading.
                        WeightOnOneKeyPresenter.this.uploadWeightRecord(deviceRecordBean);
                    }
                });

            }
        }, BleBalanceManager.BleEnum.LIFE_SENSE);
    }

    @Override
    public void uploadWeightRecord(DeviceRecordBean deviceRecordBean) {
        // The whole record is serialised with Gson and sent as the POST body.
        String str = new Gson().toJson(deviceRecordBean);
        HttpPostUtil.post(UrlManager.HOME_UPLOAD_RECORD, str, new ICallBackListener<IndexRecordBean>() {
            @Override
            public void onSuccess(int code, IndexRecordBean IndexRecordBean) {
                if (mView != null) {
                    // A non-null abnormal weight in the reply takes precedence. The view gets the
                    // original local record plus the server's abnormal data, and the normal index
                    // record and weight display are not updated.
                    if (IndexRecordBean.getAbnormalWeight() != null) {
                        mView.abnormalWeightBean(deviceRecordBean, IndexRecordBean.getAbnormalWeight());
                    } else {
                        mView.setIndexRecord(IndexRecordBean);
                        // The weight shown is the one returned by the server, formatted by
                        // FormatUtil, not the locally measured value.
                        mView.setWeight(FormatUtil.formatNum(IndexRecordBean.getWeight()), IndexRecordBean);
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    // Code -1 is reported as a sync failure; any other failure code is treated as
                    // the device having produced no data.
                    if (code == -1) {
                        mView.syncDataFailed();
                    } else {
                        mView.readDeviceNoData();
                    }
                }
            }
        }, IndexRecordBean.class);
    }

    @Override
    public void reLoadReceive() {
        BleBalanceManager bleBalanceManager = BleBalanceManager.getUniqueInstance();
        // Looks up the Bluetooth instance for the activity saved by searchBlueTooth; if no scan
        // has been started yet, mActivity is still null at this point.
        AbsBluetooth iBluetooth = bleBalanceManager.getBluetooth(mActivity);
        // When no instance exists, the request is only logged and nothing is reloaded.
        if (iBluetooth != null) {
            Log.d("sulk", "reLoadReceive():不为空");
            iBluetooth.reLoadReceive();
        } else {
            Log.d("sulk", "reLoadReceive():为空");
        }
    }
}
