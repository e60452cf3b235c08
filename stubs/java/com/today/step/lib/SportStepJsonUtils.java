// Stand-in for TodayStepCounter (com.today.step.lib): distance (km) and calories (kcal) of a step
// count. Stride: 0.415 (men) / 0.413 (women) of height, else 0.7 m; energy: the ACSM walking cost
// of 0.5 kcal per kg per km, 60 kg when no weight is given.
package com.today.step.lib;

import java.util.Locale;

public class SportStepJsonUtils {

    public static String getDistanceByStep(long steps) {
        return format2(km(steps, 0.7));
    }

    public static String getDistanceByStep(long steps, boolean male, float heightM) {
        return format2(km(steps, stride(male, heightM)));
    }

    public static String getCalorieByStep(long steps) {
        return format1(60 * km(steps, 0.7) * 0.5);
    }

    public static String getCalorieByStep(long steps, double weight, boolean male, float heightM) {
        return format1(weight * km(steps, stride(male, heightM)) * 0.5);
    }

    private static double stride(boolean male, float heightM) {
        return heightM * (male ? 0.415 : 0.413);
    }

    private static double km(long steps, double strideM) {
        return steps * strideM / 1000;
    }

    private static String format2(double v) {
        return String.format(Locale.getDefault(), "%.2f", v);
    }

    private static String format1(double v) {
        return String.format(Locale.getDefault(), "%.1f", v);
    }
}
