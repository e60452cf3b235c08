/*
 * Shows two kinds of two-button MaterialDialog. A confirm dialog reports ok or cancel to an
 * IDialogClickListener, and a contact dialog's positive button passes the displayed message to an
 * IDialogTelClickListener. The resource-id overloads resolve the string from the Context and
 * delegate to the String versions, so both paths build identical dialogs. A null listener is
 * accepted, and both buttons then report nothing.
 */
package com.renletix.healthcheckup.util;

import android.content.Context;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.callback.IDialogClickListener;
import com.renletix.healthcheckup.callback.IDialogTelClickListener;

/**
 * 弹出提示框工具类
 */
public class DialogUtil {

    public static void showDialog(final Context mContext,String message,final IDialogClickListener listener) {
        new MaterialDialog.Builder(mContext)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if(listener != null){
                            listener.cancel();
                        }
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if(listener != null){
                            listener.ok();
                        }
                    }
                })
                .title(R.string.dialog_title)
                .content(message)
                .positiveText(R.string.dialog_ok)
                .negativeText(R.string.dialog_cancel)
                .show();
    }

    public static void showDialog(final Context mContext,int resId,final IDialogClickListener listener) {
        // getString throws Resources.NotFoundException for an unknown id, before any dialog is
        // built.
        String message = mContext.getString(resId);
        showDialog(mContext,message,listener);
    }

    /**
     * message is final because the positive callback passes it on: the same text shown as the
     * content is what ok(message) receives.
     */
    public static void showDialogTel(final Context mContext,final String message,final IDialogTelClickListener listener) {
        new MaterialDialog.Builder(mContext)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if(listener != null){
                            listener.cancel();
                        }
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if(listener != null){
                            listener.ok(message);
                        }
                    }
                })
                .title(R.string.wallet_withdraw_detail_contact)
                .content(message)
                .positiveText(R.string.dialog_tel)
                .negativeText(R.string.dialog_cancel)
                .show();
    }

    public static void showDialogTel(final Context mContext,int resId,final IDialogTelClickListener listener) {
        // Resolved the same way as the confirm dialog's overload, then shown with the contact
        // title and the dialog_tel positive text.
        String message = mContext.getString(resId);
        showDialogTel(mContext,message,listener);
    }
}
