/*
 * Converts dp to pixels by multiplying by the display density and rounding to the nearest pixel.
 * It also reports the screen size in pixels.
 */
package com.renletix.healthcheckup.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to pixel conversion and the screen size.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel. For
        // example, 3 dp at density 1.5 is 4.5, which becomes 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Same, with the system's display metrics. */
    public static int dp2px(float dp) {
        // Resources.getSystem needs no Context, but it uses the system's display metrics rather
        // than the app's resources.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
