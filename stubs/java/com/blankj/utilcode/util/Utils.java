// Stand-in for AndroidUtilCode's Utils (com.blankj.utilcode): holds the Application the other utils use.
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.Context;

public final class Utils {

    private static Application sApp;

    private Utils() {
    }

    public static void init(Context context) {
        sApp = (Application) context.getApplicationContext();
    }

    /** The app given to init, else the running app that ActivityThread knows. */
    public static Application getApp() {
        if (sApp == null) {
            try {
                Class<?> at = Class.forName("android.app.ActivityThread");
                sApp = (Application) at.getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("Utils not initialised", e);
            }
        }
        return sApp;
    }
}
