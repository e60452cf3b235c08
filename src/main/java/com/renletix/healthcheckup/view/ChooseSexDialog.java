/*
 * Shows a single-choice dialog with the female and male strings as index 0 and 1, preselects
 * chooseItemIndex, and reports the confirmed index to an OnClickOkListener. Tapping an item
 * records its index on the listener. The positive button reports that index, or the preselected
 * index when nothing was tapped.
 */
package com.renletix.healthcheckup.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.renletix.healthcheckup.R;

public class ChooseSexDialog {


    public static abstract class OnClickOkListener {
        private int sexValue;
        public boolean isItemClick = false;
        public abstract void onPressOK(DialogInterface dialog, int sex);
    }

    //只显示按下确定按钮或者取消按钮的弹窗显示方法
    public static Dialog show(Context context,int chooseItemIndex, OnClickOkListener listener) {
        String[] s2 = new String[]{context.getString(R.string.profile_female), context.getString(R.string.profile_male)};
        // Only values above 1 are clamped, so 5 becomes 1 (male). A value of -1 passes through and
        // leaves no item checked, and it is reported back unchanged if OK is pressed without a
        // tap.
        if(chooseItemIndex>1){
            chooseItemIndex=1;
        }
        // A final copy is needed for the anonymous click listener below, because chooseItemIndex
        // is reassigned above.
        final int finalchooseItemIndex = chooseItemIndex;
        Dialog dialog = new AlertDialog.Builder(context).setTitle("性别").setSingleChoiceItems(s2, chooseItemIndex, new DialogInterface.OnClickListener() {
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
                        listener.onPressOK(dialog,finalchooseItemIndex);
                    }


                }
                dialog.dismiss();
            }
        }).show();
        return dialog;
    }


}
