package com.renletix.healthcheckup.view.ruler.util;

import android.content.res.Resources;

public class DrawUtil {

    /** dp to pixels with the system's display metrics. */
    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
