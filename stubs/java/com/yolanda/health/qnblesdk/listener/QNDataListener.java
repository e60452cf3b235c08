// Stand-in for the QN (Yolanda) scale SDK (com.yolanda.health.qnblesdk): measurements (main thread).
package com.yolanda.health.qnblesdk.listener;

import com.yolanda.health.qnblesdk.out.QNBleDevice;
import com.yolanda.health.qnblesdk.out.QNScaleData;
import com.yolanda.health.qnblesdk.out.QNScaleStoreData;

import java.util.List;

public interface QNDataListener {
    void onGetUnsteadyWeight(QNBleDevice device, double weight);

    void onGetScaleData(QNBleDevice device, QNScaleData data);

    /**
     * Nothing in this stub calls this or onGetElectric; QNBleApi delivers only the unsteady weight
     * and the scale data.
     */
    void onGetStoredScale(QNBleDevice device, List<QNScaleStoreData> storedData);

    void onGetElectric(QNBleDevice device, int electric);
}
