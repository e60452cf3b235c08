package com.renletix.healthcheckup.view.dialog;

import android.content.Context;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.home.reduction.dialog.CommonDialog;

/**
 * A notice from the server: its title and text, closed with one button.
 */
public class NoticeDialog extends CommonDialog {
    public NoticeDialog(Context context) {
        super(context);
        showOneButton();
        setFillBtnText(R.string.dialog_ok);
    }
}
