// Stand-in for youth Banner's BannerConfig: the indicator style and place that the app sets.
package com.youth.banner;

public class BannerConfig {
    /** A row of dots, one per image. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator at the bottom right. */
    public static final int RIGHT = 7;
}
