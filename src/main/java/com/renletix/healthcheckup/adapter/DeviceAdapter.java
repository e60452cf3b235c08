/*
 * Lists DeviceBean rows with the model, the MAC and a connection label. The connection state
 * reported by LsBleManager is written to the debug log.
 */
package com.renletix.healthcheckup.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lifesense.ble.LsBleManager;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.DeviceBean;

import java.util.List;

public class DeviceAdapter extends BaseQuickAdapter<DeviceBean, BaseViewHolder> {

    public DeviceAdapter(List<DeviceBean> data) {
        super(R.layout.item_device, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, DeviceBean item) {
        helper.setText(R.id.model_tv, item.getModel());
        // Only connectStatus 1 counts as connected, and every other value shows the not-connected
        // text.
        if (item.getConnectStatus() == 1) {
            helper.setText(R.id.connect_status_tv, "已连接");
        } else {
            helper.setText(R.id.connect_status_tv, "未连接");
        }
        helper.setText(R.id.mac_tv, item.getMac());
        // The BLE manager's state is logged for comparison only. The label above comes solely from
        // the bean's connectStatus.
        Log.d("sulk", "========:" + LsBleManager.getInstance().checkDeviceConnectState(item.getMac()) + "===status:" + item.getModel());

    }
}
