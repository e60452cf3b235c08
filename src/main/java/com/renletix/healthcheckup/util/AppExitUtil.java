package com.renletix.healthcheckup.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * Leaving the app: at once (exitAPP), or by pressing back twice within two seconds (exitApp).
 */
public class AppExitUtil {
    private static final long EXIT_INTERVAL = 2000;
    private static long lastBackTime;

    public static void exitApp(Activity activity) {
        long now = System.currentTimeMillis();
        if (now - lastBackTime > EXIT_INTERVAL) {
            lastBackTime = now;
            Toast.makeText(activity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        } else {
            lastBackTime = 0;
            exitAPP(activity);
        }
    }

    /** Closes every screen of the app. */
    public static void exitAPP(Context context) {
        ActivityTaskManager.getInstance().removeAllActivity();
    }
}
