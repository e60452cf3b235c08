/*
 * Static helpers that configure MaterialDialog builders for indeterminate progress dialogs, using
 * content given as a string resource or as text. The shorter overloads delegate with cancelable
 * and canceledOnTouchOutside both false. The getProgressDialog variants build a dialog from the
 * same builders without showing it. getDialog builds any builder a caller has customized.
 */
package com.renletix.healthcheckup.view;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

public class MaterialDialogFactory {
    public static MaterialDialog.Builder getProgressDialogBuilder(Context context, int contentRes, boolean cancelable,boolean isOutTouch){
        // progress(true, 0) gives an indeterminate spinner with no maximum value.
        return new MaterialDialog.Builder(context).content(contentRes).progress(true, 0).cancelable(cancelable).canceledOnTouchOutside(isOutTouch);
    }
    public static MaterialDialog.Builder getProgressDialogBuilder(Context context, CharSequence content, boolean cancelable,boolean isOutTouch){
        return new MaterialDialog.Builder(context).content(content).progress(true, 0).cancelable(cancelable).canceledOnTouchOutside(isOutTouch);
    }
    /**
     * Defaults make the dialog impossible to dismiss with back or with an outside touch, so the
     * caller must dismiss it.
     */
    public static MaterialDialog.Builder getProgressDialogBuilder(Context context, int contentRes){
        return getProgressDialogBuilder(context,contentRes,false,false);
    }
    public static MaterialDialog.Builder getProgressDialogBuilder(Context context, CharSequence content){
        return getProgressDialogBuilder(context,content,false,false);
    }

    /**
     * Builds without showing; the caller decides when to call show.
     */
    public static MaterialDialog getDialog(MaterialDialog.Builder builder){
        return builder.build();
    }

    public static MaterialDialog getProgressDialog(Context context, int contentRes, boolean cancelable,boolean isOutTouch){
        return getProgressDialogBuilder(context,contentRes,cancelable,isOutTouch).build();
    }
    public static MaterialDialog getProgressDialog(Context context, int contentRes){
        return getProgressDialogBuilder(context,contentRes,false,false).build();
    }

    public static MaterialDialog getProgressDialog(Context context, CharSequence content, boolean cancelable,boolean isOutTouch){
        return getProgressDialogBuilder(context,content,cancelable,isOutTouch).build();
    }
    public static MaterialDialog getProgressDialog(Context context, CharSequence content){
        return getProgressDialogBuilder(context,content,false,false).build();
    }

}
