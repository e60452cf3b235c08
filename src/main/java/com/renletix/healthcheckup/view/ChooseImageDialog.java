/*
 * Shows a single-choice dialog with two fixed options, index 0 and 1, and hands the confirmed
 * index to an OnClickOkListener. Tapping an item only records its index on the listener. The
 * positive button reports that index, or 0 when no item was tapped, which matches the preselected
 * item.
 */
package com.renletix.healthcheckup.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.renletix.healthcheckup.R;

public class ChooseImageDialog {


    public static abstract class OnClickOkListener {
        private int sexValue;
        /**
         * These fields live on the listener, not on the dialog, so reusing one listener for a
         * second show keeps the previous choice and flag.
         */
        public boolean isItemClick = false;
        public abstract void onPressOK(DialogInterface dialog, int sex);
    }

    //只显示按下确定按钮或者取消按钮的弹窗显示方法
    public static Dialog show(Context context, OnClickOkListener listener) {
        String[] s4 = new String[]{"拍照", "从相册选择"};
        Dialog dialog = new AlertDialog.Builder(context).setTitle(R.string.please_choose).setSingleChoiceItems(s4, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                if(listener!=null){
                    listener.sexValue = which;
                    listener.isItemClick=true;
                }

            }
        }).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.profile_sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                if(listener!=null){
                    if(listener.isItemClick){
                        listener.onPressOK(dialog,listener.sexValue);
                    }else{
                        listener.onPressOK(dialog,0);
                    }


                }
                dialog.dismiss();
            }
        }).show();
        // The returned dialog is already showing, because show() was called on the builder.
        return dialog;
    }


}
