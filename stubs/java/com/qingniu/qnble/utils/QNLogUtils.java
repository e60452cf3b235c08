// Stand-in for the QN (Yolanda) scale SDK's log helper (com.qingniu.qnble.utils): logs to logcat
// when enabled.
package com.qingniu.qnble.utils;

import android.util.Log;

public class QNLogUtils {
    private static boolean enable = true;

    public static void setLogEnable(boolean logEnable) {
        enable = logEnable;
    }

    public static void log(String tag, String msg) {
        if (enable) {
            Log.d(tag, msg);
        }
    }
}
