/*
 * Checks whether an impedance reading lies strictly between 200 and 800.
 */
package com.renletix.healthcheckup.util;

public class ImpedanceUtil {
    // 阻抗是否在有效范围内
    public static boolean isNext(double impedance) {
        if (impedance > 200 && impedance < 800) {
            return true;
        }
        return false;
    }
}
