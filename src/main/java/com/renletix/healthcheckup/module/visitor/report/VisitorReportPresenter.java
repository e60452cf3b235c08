/*
 * Presents the visitor report. It posts a weight record to the server and passes the returned
 * indicator summary to the view. It also runs a Bluetooth scale session whose callbacks are
 * relayed to the view. Each record the scale uploads is stamped with the id stored by setId and
 * then goes through the same indicator request. A unit-change event on the RxBus refreshes the
 * view. destroy clears the scale manager's user and unregisters that event stream.
 */
package com.renletix.healthcheckup.module.visitor.report;

import android.app.Activity;

import cn.com.bodivis.scalelib.bean.UserBean;

import com.google.gson.Gson;
import com.lifesense.ble.bean.LsDeviceInfo;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.DeviceRecordBean;
import com.renletix.healthcheckup.bean.VisitorSimpleIndicatorModel;
import com.renletix.healthcheckup.bluetooth.BleBalanceManager;
import com.renletix.healthcheckup.bluetooth.IBluetooth;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;
import com.renletix.healthcheckup.util.FormatUtil;
import com.renletix.healthcheckup.util.RxBusUtil;
import com.renletix.healthcheckup.util.ThreadUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class VisitorReportPresenter extends ClmPresenter<VisitorReportContract.View> implements VisitorReportContract.Presenter {

    private static final String TAG = VisitorReportPresenter.class.getSimpleName();
    /**
     * Held so destroy can unregister exactly the observable that register returned.
     */
    private Observable<Boolean> mUnitObservable;
    /**
     * Visitor id from setId, written onto scale records before upload; it is 0 until setId is
     * called.
     */
    private int id;

    public VisitorReportPresenter(VisitorReportContract.View mView) {
        super(mView);
        initEvent();
    }

    private void initEvent() {
        // The subscription is made in the constructor and added to mCompositeDisposable, so it
        // exists for the presenter's whole life.
        mUnitObservable = RxBusUtil.getInstance().register("CHANGE_UNIT");
        mCompositeDisposable.add(
                mUnitObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                    if (!result) {
                        if (null != mView) {
                            mView.onRefresh();
                        }
                    }
                })
        );
    }

    @Override
    public void getVisitorSimpleIndicator(DeviceRecordBean recordBean) {
        // Without a view there is nothing to show, so no request is sent at all.
        if (mView == null) {
            return;
        }
        mView.showLoading(R.string.clm_loading);
        // The whole record becomes the JSON request body. The formatted weight is shown right
        // away, before the server answers.
        String jsonObject = new Gson().toJson(recordBean);
        mView.setWeight(FormatUtil.formatNum(recordBean.getWeight()));
        HttpPostUtil.post(UrlManager.VISITOR_INDICATOR_URL, jsonObject, new ICallBackListener<VisitorSimpleIndicatorModel>() {
            @Override
            public void onSuccess(int requestId, VisitorSimpleIndicatorModel response) {
                // Success hides loading after delivering the result. The view is re-checked
                // because it may have detached while the request was in flight.
                if (null != mView) {
                    mView.getVisitorSimpleIndicatorCallBack(response);
                    mView.hideLoading();
                }
            }

            @Override
            public void onFail(int requestId, String ex) {
                if (null != mView) {
                    // The failure path posts its view updates to the main thread explicitly before
                    // hiding loading and showing the message.
                    ThreadUtil.executeMainThread(new Runnable() {
                        @Override
                        public void run() {
                            mView.hideLoading();
                            mView.showFailToast(ex);
                        }
                    });

                }
            }
        }, VisitorSimpleIndicatorModel.class);
    }

    @Override
    public void searchBlueTooth(Activity activity, UserBean mUserBean, long id) {
        // The user is set on the shared manager singleton before searching; destroy later resets
        // it to null.
        BleBalanceManager.getUniqueInstance().setUserBean(mUserBean);
        // The search uses the LIFE_SENSE device type. Each callback below forwards to the view
        // only while one is attached.
        BleBalanceManager.getUniqueInstance().doSearch(activity, new IBluetooth() {


            @Override
            public void doSearch(Activity activity) {

            }

            @Override
            public void searchDevice() {
                if (mView != null) {
                    mView.searchDevice();
                }
            }

            @Override
            public void onSearchResult(LsDeviceInfo mDeviceInfo) {

            }

            // A search failure and a connect failure both reach the view as connectDeviceFailed.
            @Override
            public void searchFailed() {
                if (mView != null) {
                    mView.connectDeviceFailed();
                }
            }

            @Override
            public void blueToothNoOpen() {
                if (mView != null) {
                    mView.blueToothNoOpen();
                }
            }

            @Override
            public void readDeviceData() {
                if (mView != null) {
                    mView.readDeviceData();
                }
            }

            @Override
            public void connectDevice() {
                if (mView != null) {
                    mView.connectDevice();
                }
            }

            @Override
            public void connectFailed() {
                if (mView != null) {
                    mView.connectDeviceFailed();
                }
            }

            @Override
            public void measureFailure() {
                if (mView != null) {
                    mView.measureFailure();
                }
            }

            @Override
            public void showFailToast(String str) {
                if (mView != null) {
                    mView.showFailToast(str);
                }
            }

            @Override
            public void uploadWeightRecord(DeviceRecordBean mBean) {
                // Upload runs on the main thread because it leads to getVisitorSimpleIndicator,
                // which updates the view.
                ThreadUtil.executeMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The qualified form reads the int field set by setId. A bare id here
                        // would capture this method's long parameter instead.
                        mBean.setId(VisitorReportPresenter.this.id);
                        getVisitorSimpleIndicator(mBean);
                    }
                });
            }

            @Override
            public void weightError(DeviceRecordBean mBean) {
            }


        }, BleBalanceManager.BleEnum.LIFE_SENSE, false, false);
    }

    @Override
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void destroy() {
        super.destroy();
        BleBalanceManager.getUniqueInstance().setUserBean(null);
        // The same topic string as in initEvent must be used, or the registration is not removed.
        RxBusUtil.getInstance().unregister("CHANGE_UNIT", mUnitObservable);
    }
}
