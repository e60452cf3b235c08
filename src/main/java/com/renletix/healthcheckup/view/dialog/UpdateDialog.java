package com.renletix.healthcheckup.view.dialog;

import android.content.Context;

import com.renletix.healthcheckup.module.home.reduction.dialog.CommonDialog;

/**
 * The new-version prompt: the common two-button dialog (update / later), with the version's
 * notes as its content.
 */
public class UpdateDialog extends CommonDialog {
    public UpdateDialog(Context context) {
        super(context);
    }
}
