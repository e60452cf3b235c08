/*
 * A non-cancelable dialog with no title bar that lists DeviceBean entries in a RecyclerView and
 * passes the LsDeviceInfo of a tapped entry to one registered OnDeviceClickListener. The list
 * starts empty, showing an empty view, and callers fill it through addBean, which appends and
 * refreshes the adapter. The close button stops the Bluetooth service and runs
 * BlueToothDialogUtil.forceDismiss before the dialog dismisses itself.
 */
package com.renletix.healthcheckup.module.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lifesense.ble.bean.LsDeviceInfo;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.DeviceAdapter;
import com.renletix.healthcheckup.bean.DeviceBean;
import com.renletix.healthcheckup.module.home.uitl.BlueToothDialogUtil;
import com.renletix.healthcheckup.util.BluetoothUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceDialog extends Dialog {

    private View mView;
    private ImageView btn_close;
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter mAdapter;
    /**
     * This one list instance is handed to DeviceAdapter in init and never replaced, so addBean and
     * clear change exactly what the adapter displays.
     */
    private List<DeviceBean> mList = new ArrayList<>();

    public DeviceDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public DeviceDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected DeviceDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        // requestWindowFeature must run before setContentView at the end of init, or Android
        // throws when the content is already set.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉标题

        mView = View.inflate(context, R.layout.dialog_device_list, null);
        btn_close = (ImageView) mView.findViewById(R.id.btn_close);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BluetoothUtil.stopBlueToothService();
                BlueToothDialogUtil.forceDismiss();
                dismiss();
            }
        });
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recyclerView);
        mAdapter = new DeviceAdapter(mList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(true);
        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.clm_layout_load_empty, null));
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A position at or past the list size is ignored; with two entries, position 2
                // does nothing instead of throwing from get.
                if (mList.size() > position) {
                    DeviceBean bean = mList.get(position);
                    if (bean != null && onDeviceClickListener != null) {
                        onDeviceClickListener.onItemClick(bean.getLsDeviceInfo());
                    }
                }
            }
        });
        // Back presses and outside touches don't close the dialog, so the close button or a
        // caller's dismiss are the only exits.
        setCancelable(false);
        setContentView(mView);
    }

    public void addBean(DeviceBean bean) {
        // A null bean is dropped; an equal bean added twice appears twice, since nothing is
        // deduplicated, and each add redraws the whole list.
        if (mList != null && bean != null && mAdapter != null) {
            mList.add(bean);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void clear() {
        // Only the backing list is emptied; the adapter isn't notified here, so rows already on
        // screen stay until the next notify, such as the one in addBean.
        if (mList != null) {
            mList.clear();
        }
    }

    public interface OnDeviceClickListener {
        void onItemClick(LsDeviceInfo bean);
    }

    /**
     * A single listener slot; while it is null, item taps are silently ignored.
     */
    private OnDeviceClickListener onDeviceClickListener;

    public OnDeviceClickListener getOnDeviceClickListener() {
        return onDeviceClickListener;
    }

    public void setOnDeviceClickListener(OnDeviceClickListener onDeviceClickListener) {
        this.onDeviceClickListener = onDeviceClickListener;
    }
}
