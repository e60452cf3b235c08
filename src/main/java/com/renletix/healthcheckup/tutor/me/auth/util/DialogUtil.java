/*
 * Wraps one CommonDialog per activity, sized to 80% of the display width, and shows it either
 * after an upload succeeds or with an image and texts for an auth failure.
 */
package com.renletix.healthcheckup.tutor.me.auth.util;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class DialogUtil {
    private CommonDialog mDialog;

    public DialogUtil(Activity activity) {
        mDialog = new CommonDialog(activity);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 80% of the default display width in pixels, truncated; a 1080-pixel-wide
        // display gives 864.
        lp.width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.8f);
        mDialog.getWindow().setAttributes(lp);
    }

    public void showUploadSuccess(View.OnClickListener listener) {
        if (mDialog != null && listener != null) {
            mDialog.setOnClickListener(listener);
        }

        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * The image, texts and listener are applied only when a listener is given. With a null
     * listener the dialog shows whatever content it held before.
     */
    public void showAuthFail(int imgRes, String title, String content, View.OnClickListener listener) {
        if (mDialog != null && listener != null) {
            mDialog.setImageView(imgRes);
            mDialog.setContent(content);
            mDialog.setTitle(title);
            mDialog.setOnClickListener(listener);
        }

        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
