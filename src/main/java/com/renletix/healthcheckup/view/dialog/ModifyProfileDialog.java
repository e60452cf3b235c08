package com.renletix.healthcheckup.view.dialog;

import android.content.Context;
import android.view.View;

import com.renletix.healthcheckup.module.home.reduction.dialog.CommonDialog;

/**
 * Asks before a profile value that measurements depend on is changed: cancel, or confirm, which
 * runs the listener given with setOnClickListener.
 */
public class ModifyProfileDialog extends CommonDialog {
    public ModifyProfileDialog(Context context) {
        super(context);
        setTitle("温馨提示");
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        setFillClickListener(onClickListener);
    }
}
