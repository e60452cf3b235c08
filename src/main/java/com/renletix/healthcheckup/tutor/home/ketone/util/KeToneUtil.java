/*
 * Holds two parallel five-entry tables, ketone level labels and matching hex colours, both indexed
 * by the same level number.
 */
package com.renletix.healthcheckup.tutor.home.ketone.util;

public class KeToneUtil {
    public static String[] KeToneTexts = {
            "Neg", "+", "++", "+++", "++++" };

    public static String[] KeToneColors = {
            "#D5D0A6", "#CCBDC0" ,"#C19AAF" , "#AD6692" ,"#7B3C75"
    };
}
