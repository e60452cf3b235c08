/*
 * Parallel lookup tables indexed by test status: display label and background colour string.
 */
package com.renletix.healthcheckup.module.home.ketone.util;

public class KeToneUtil {

    public static String[] KeToneTexts = new String[]{
            "Neg","+","++","+++","++++"
    };

    public static String[] KeToneColors = new String[]{
            "#D5D0A6","#CCBDC0","#C19AAF","#AD6692","#7B3C75"
    };
}
