/*
 * A device-picker dialog where five rows, each pairing a LinearLayout with a CheckBox, act as one
 * radio group: tapping a row checks its box, unchecks the other four and gives only that row the
 * selected background. Confirming dismisses the dialog, stores the chosen model as a code from 1
 * to 5 through MyBalanceUtil.putBalance and posts "CHANGE_UNIT" with false on the RxBusUtil bus.
 * The close button dismisses without storing or posting, and the dialog can't be cancelled by back
 * press or outside touch.
 */
package com.renletix.healthcheckup.module.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.me.balance.MyBalanceUtil;
import com.renletix.healthcheckup.util.RxBusUtil;

/**
 * Description : 添加选择设备弹窗
 */

public class SelectDeviceDialog extends Dialog {

    private View mView;
    private ImageView btn_close;
    /**
     * Each CheckBox here pairs by suffix with a row in the next line (cb_lx with deviceLx,
     * cb_yolanda with btn_yolanda and so on), and every row handler updates all five pairs
     * together.
     */
    private CheckBox cb_lx, cb_tf, cb_qn, cb_yolanda, cb_yunkangbao;
    private LinearLayout deviceLx, deviceTf, deviceQn, btn_yolanda, btn_yunkangbao;
    private TextView dialog_ok;

    public SelectDeviceDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SelectDeviceDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected SelectDeviceDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉标题

        mView = View.inflate(context, R.layout.dialog_select_devices, null);
        btn_close = (ImageView) mView.findViewById(R.id.btn_close);

        deviceLx = (LinearLayout) mView.findViewById(R.id.btn_lx);
        deviceTf = (LinearLayout) mView.findViewById(R.id.btn_tf);
        deviceQn = (LinearLayout) mView.findViewById(R.id.btn_qn);
        btn_yolanda = (LinearLayout) mView.findViewById(R.id.btn_yolanda);
        btn_yunkangbao = (LinearLayout) mView.findViewById(R.id.btn_yunkangbao);
        dialog_ok = (TextView) mView.findViewById(R.id.dialog_ok);
        cb_lx = (CheckBox) mView.findViewById(R.id.cb_lx);
        cb_tf = (CheckBox) mView.findViewById(R.id.cb_tf);
        cb_qn = (CheckBox) mView.findViewById(R.id.cb_qn);
        cb_yolanda = (CheckBox) mView.findViewById(R.id.cb_yolanda);
        cb_yunkangbao = (CheckBox) mView.findViewById(R.id.cb_yunkangbao);

        // no device stored yet: preselect the QN scale
        if (MyBalanceUtil.getBalance() == -1) {
            // Any other stored value, including a valid code from 1 to 5, leaves every box
            // unchecked and every row normal, because init never reads the stored code back into
            // the views.
            cb_qn.setChecked(true);
            deviceQn.setBackgroundResource(R.drawable.select_devices_selected);
        }
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first still lets the rest of this handler run; the checkbox states
                // stay readable after the window closes.
                dismiss();
                // The else-if chain maps lx, tf, qn, yolanda, yunkangbao to 1, 2, 3, 4, 5, and if
                // several boxes were checked the first in that order wins. If none is checked, for
                // example when a code was already stored and the user confirms without tapping a
                // row, nothing is stored.
                if (cb_lx.isChecked()) {
                    MyBalanceUtil.putBalance(1);
                } else if (cb_tf.isChecked()) {
                    MyBalanceUtil.putBalance(2);
                } else if (cb_qn.isChecked()) {
                    MyBalanceUtil.putBalance(3);
                } else if (cb_yolanda.isChecked()) {
                    MyBalanceUtil.putBalance(4);
                } else if (cb_yunkangbao.isChecked()) {
                    MyBalanceUtil.putBalance(5);
                }
                // This post happens whether or not a code was stored above, so subscribers get
                // "CHANGE_UNIT" even when the selection is unchanged.
                RxBusUtil.getInstance().post("CHANGE_UNIT", false);

            }
        });

        // Each of the five row handlers sets all five boxes and all five backgrounds explicitly,
        // which is what keeps exactly one choice active; adding a device means updating every
        // handler.
        deviceLx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_yunkangbao.setChecked(false);
                cb_yolanda.setChecked(false);
                cb_lx.setChecked(true);
                cb_tf.setChecked(false);
                cb_qn.setChecked(false);
                deviceLx.setBackgroundResource(R.drawable.select_devices_selected);
                deviceTf.setBackgroundResource(R.drawable.select_devices_normal);
                deviceQn.setBackgroundResource(R.drawable.select_devices_normal);
                btn_yunkangbao.setBackgroundResource(R.drawable.select_devices_normal);
                btn_yolanda.setBackgroundResource(R.drawable.select_devices_normal);
            }
        });
        deviceTf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_yunkangbao.setChecked(false);
                cb_yolanda.setChecked(false);
                cb_lx.setChecked(false);
                cb_tf.setChecked(true);
                cb_qn.setChecked(false);
                deviceTf.setBackgroundResource(R.drawable.select_devices_selected);
                deviceLx.setBackgroundResource(R.drawable.select_devices_normal);
                deviceQn.setBackgroundResource(R.drawable.select_devices_normal);
                btn_yunkangbao.setBackgroundResource(R.drawable.select_devices_normal);
                btn_yolanda.setBackgroundResource(R.drawable.select_devices_normal);

            }
        });
        deviceQn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_yunkangbao.setChecked(false);
                cb_yolanda.setChecked(false);
                cb_lx.setChecked(false);
                cb_tf.setChecked(false);
                cb_qn.setChecked(true);
                deviceTf.setBackgroundResource(R.drawable.select_devices_normal);
                deviceLx.setBackgroundResource(R.drawable.select_devices_normal);
                deviceQn.setBackgroundResource(R.drawable.select_devices_selected);
                btn_yunkangbao.setBackgroundResource(R.drawable.select_devices_normal);
                btn_yolanda.setBackgroundResource(R.drawable.select_devices_normal);
            }
        });
        btn_yolanda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_yunkangbao.setChecked(false);
                cb_yolanda.setChecked(true);
                cb_lx.setChecked(false);
                cb_tf.setChecked(false);
                cb_qn.setChecked(false);
                deviceTf.setBackgroundResource(R.drawable.select_devices_normal);
                deviceLx.setBackgroundResource(R.drawable.select_devices_normal);
                deviceQn.setBackgroundResource(R.drawable.select_devices_normal);
                btn_yolanda.setBackgroundResource(R.drawable.select_devices_selected);
                btn_yunkangbao.setBackgroundResource(R.drawable.select_devices_normal);
            }
        });
        btn_yunkangbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_yolanda.setChecked(false);
                cb_yunkangbao.setChecked(true);
                cb_lx.setChecked(false);
                cb_tf.setChecked(false);
                cb_qn.setChecked(false);
                deviceTf.setBackgroundResource(R.drawable.select_devices_normal);
                deviceLx.setBackgroundResource(R.drawable.select_devices_normal);
                deviceQn.setBackgroundResource(R.drawable.select_devices_normal);
                btn_yunkangbao.setBackgroundResource(R.drawable.select_devices_selected);
                btn_yolanda.setBackgroundResource(R.drawable.select_devices_normal);
            }
        });

        // With cancel disabled, only the close button and the OK button dismiss this dialog, and
        // only OK stores a choice.
        setCancelable(false);
        setContentView(mView);
    }


}
