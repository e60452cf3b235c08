/*
 * Callback for a dialog's two outcomes; neither ok nor cancel takes arguments.
 */
package com.renletix.healthcheckup.callback;

public interface IDialogClickListener {
    void ok();

    void cancel();
}
