/*
 * Static helpers that put numbers and text into display form: they round doubles to one or two
 * decimals, test whether a timestamp is more than a day old, and strip symbols from strings.
 */
package com.renletix.healthcheckup.util;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormatUtil {
    public static final int SECOND = 1000;
    /**
     * These constants are in milliseconds, matching System.currentTimeMillis.
     */
    public static final int MINUTE = 60000;
    public static final int HOUR = 3600000;
    /**
     * 格式化数值，保留一位小数
     */
    public static String formatNum(double num) {
        try {
            // The pattern #0.0 keeps at least one integer digit and rounds half-even, so 3.14159
            // gives "3.1" and 0.25 gives "0.2". The separator follows the default locale.
            DecimalFormat df = new DecimalFormat("#0.0");
            String temp = df.format(num);
            return temp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num + "";
    }

    public static String formatNum2Point(double num) {
        try {
            DecimalFormat df = new DecimalFormat("#0.00");
            String temp = df.format(num);
            return temp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num + "";
    }

    //判断是否超过24小时
    public static boolean diff24Hour(long time) {

        long diff = System.currentTimeMillis() - time;
        // A future timestamp gives a negative diff and returns false. A difference of exactly 24
        // hours (86,400,000 ms) also returns false.
        if (diff > 0l && diff > (24L * HOUR)) {
            return true;
        }
        return false;
    }

    public static String stringFilter(String str) {
        // Keeps only ASCII letters, digits and CJK ideographs from U+4E00 to U+9FA5, so "a b-1中"
        // becomes "ab1中". Null input throws.
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }


}
