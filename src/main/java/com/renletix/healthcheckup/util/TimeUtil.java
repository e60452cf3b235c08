/*
 * Formats timestamps and durations as short Chinese labels; getDateDesc relies on getTodayDate to
 * reduce times to the local midnight of their day.
 */
package com.renletix.healthcheckup.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

    public static String getDateDesc(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
        String date1 = sdf2.format(timestamp);

        // Today means the same whole epoch day as now, each day being 86,400,000 ms counted from
        // the epoch.
        if ((timestamp / (1000 * 60 * 60 * 24)) == (System.currentTimeMillis() / (1000 * 60 * 60 * 24))) {
            return "今天 " + date1;
        } else if ((int) (getTodayDate(calendar.getTime().getTime() - 24 * 60 * 60 * 1000).getTime() / 1000 - getTodayDate(timestamp).getTime() / 1000) / (24 * 3600) == 0) {
            return "昨天 " + date1;
        } else {
            SimpleDateFormat sdf3 = new SimpleDateFormat("MM-dd HH:mm");
            return sdf3.format(timestamp);
        }
    }

    public static String getDate(long l) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yy-MM-dd HH:mm");
        return sdf1.format(l);
    }

    public static Date getTodayDate(long time) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            // Formatting to yyyy-MM-dd and parsing back drops the time of day; a ParseException
            // leaves the result null.
            d = inputFormat.parse(outputFormat.format(new Date(time)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    public static String getDurationDesc(int duration) {
        StringBuffer sb = new StringBuffer();
        int hour = duration / 3600;
        if (hour > 0) {
            sb.append(hour + "");
        } else {
            int minute = duration / 60;
            if (minute > 0) {
                // Under an hour: 125 s gives "2分5秒" and 45 s gives "45秒".
                sb.append(minute + "");
                sb.append("分" + ((duration % 60) + "") + "秒");
            } else {
                sb.append(((duration % 60) + "") + "秒");
            }
        }
        return sb.toString();
    }

}
