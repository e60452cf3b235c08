/*
 * Shows short toasts through one shared Toast built on the HTApp context; later calls replace its
 * text and show it again instead of creating another Toast.
 */
package com.renletix.healthcheckup.util;

import android.widget.Toast;

import com.renletix.healthcheckup.global.HTApp;

/**
 * Toast工具类
 *
 */
public class ToastUtil {

    private static Toast mToast;

    public static void showToast(String message) {
        if (mToast == null) {
            mToast = Toast.makeText(HTApp.getContext(), message, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(message);
        }
        mToast.show();
    }

    public static void showToast(int ResId) {
        if (mToast == null) {
            mToast = Toast.makeText(HTApp.getContext(), ResId, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(ResId);
        }
        mToast.show();
    }
}
