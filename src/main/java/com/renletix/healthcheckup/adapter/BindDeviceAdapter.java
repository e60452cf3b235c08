/*
 * Lists DeviceBean rows on the bind screen. The row whose MAC equals the stored bound MAC from
 * BindDeviceUtil.getBindDeviceMac is labelled bound, and every other row unbound. The status text
 * is registered as a child click target, so the host's child-click listener receives taps on it.
 */
package com.renletix.healthcheckup.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lifesense.ble.LsBleManager;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.DeviceBean;
import com.renletix.healthcheckup.module.me.device.util.BindDeviceUtil;

import java.util.List;

/**
 * 绑定设备
 */
public class BindDeviceAdapter extends BaseQuickAdapter<DeviceBean, BaseViewHolder> {

    public BindDeviceAdapter(List<DeviceBean> data) {
        super(R.layout.item_bind_device, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, DeviceBean item) {
        helper.setText(R.id.model_tv, item.getModel());
        String deviceMac = BindDeviceUtil.getBindDeviceMac();
        // This is an exact, case-sensitive string match called on the stored value. A null stored
        // MAC would throw here.
        if (deviceMac.equals(item.getMac())) {
            helper.setText(R.id.connect_status_tv, R.string.bind_device_bind);
        } else {
            helper.setText(R.id.connect_status_tv, R.string.bind_device_unbind);
        }
        helper.setText(R.id.mac_tv, item.getMac());
        helper.addOnClickListener(R.id.connect_status_tv);
        // The connection state from LsBleManager is only logged. The bound/unbound label depends
        // solely on the MAC comparison above.
        Log.i("sulk", "========:" + LsBleManager.getInstance().checkDeviceConnectState(item.getMac()) + "===status:" + item.getModel());
    }
}
