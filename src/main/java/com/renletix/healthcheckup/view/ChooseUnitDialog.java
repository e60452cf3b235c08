/*
 * Shows a single-choice AlertDialog for picking a weight unit between index 0 "Kg" and index 1
 * "斤". The row that matches UnitUtil.isKG() is preselected. The confirm button passes the chosen
 * index to the listener.
 */
package com.renletix.healthcheckup.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.util.UnitUtil;

public class ChooseUnitDialog {

    public static Dialog show(Context context, OnClickOkListener listener) {
        AlertDialog.Builder sexSelectBuilder = new AlertDialog.Builder(context);
        String[] units = {"Kg", "斤"};
        // Preselects index 0 when UnitUtil.isKG() is true and index 1 otherwise.
        final int unit = !UnitUtil.isKG() ? 1 : 0;
        return sexSelectBuilder.setTitle(R.string.please_choose).setSingleChoiceItems(units, unit, new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {
             if (listener != null) {
                 // Tapping a row only records the index on the listener; the dialog stays open
                 // until a button is pressed.
                 listener.sexValue = which;
                 listener.isItemClick = true;
             }
         }
     }).setNegativeButton(R.string.cancel,null).setPositiveButton(R.string.profile_sure,new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {
             if (listener != null) {
                 // If no row was tapped, the preselected index is reported. The cancel button has
                 // a null listener and just closes the dialog.
                 if (listener.isItemClick){
                     listener.onPressOK(dialog, listener.sexValue);
                 }else {
                     listener.onPressOK(dialog, unit);
                 }
             }
             dialog.dismiss();
         }
     }).show();
    }

    public abstract static  class OnClickOkListener {
        public boolean isItemClick = false;
        private int sexValue;

        public abstract void onPressOK(DialogInterface dialog, int sex);
    }
}
