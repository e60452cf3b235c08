/*
 * Date helpers that format and parse timestamps with SimpleDateFormat, label a time as today or
 * yesterday by comparing calendar days, convert between UTC and local strings, and decide whether
 * a time lies more than a minute in the past. Most methods build their own formatter or calendar
 * per call; only getDate uses the shared static calendar. The getMillis overloads turn a
 * yyyy-MM-dd string into local midnight, so two moments on the same day compare equal as longs.
 * Some methods take seconds and others milliseconds, so check the unit of each argument.
 */
package com.renletix.healthcheckup.util;

import android.text.TextUtils;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * Used only by getDate, which moves its time on each call, so concurrent callers share its
     * state.
     */
    private static GregorianCalendar calendar = new GregorianCalendar();

    /**
     * 时间戳转换成字符窜
     * @param date 毫秒时间戳
     * @param time 格式
     * @return 格式化后的字符串
     */
    public static String getDateToString(long date, String time) {
        // The formatter uses the device's default time zone, so the same millis can print as a
        // different day on another device.
        SimpleDateFormat sdf = new SimpleDateFormat(time, Locale.getDefault());
        return sdf.format(new Date(date));
    }

    /**
     * 字符串装时间戳
     * @return 毫秒时间戳，解析失败时为当前时间
     */
    public static long getStringToDate(String date, String time) {
        // The string is parsed in the default time zone, so the returned millis depend on the
        // device's zone.
        SimpleDateFormat formatter = new SimpleDateFormat(time);
        Date tempDate = new Date();
        try {
            tempDate = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return tempDate.getTime();
    }

    public static String getDate(long millis) {
        calendar.setTimeInMillis(millis);
        // getDateInstance uses the default style and locale, so the output text varies between
        // devices.
        DateFormat dateDisplay = DateFormat.getDateInstance();
        return dateDisplay.format(calendar.getTime());
    }

    public static String getTodayData() {
        return getDate(getNow());
    }

    public static long getNow() {
        GregorianCalendar calendar = new GregorianCalendar();
        return calendar.getTimeInMillis();
    }

    public static long getYesData() {
        long now = getNow();
        // One day is 86,400,000 ms; the callers use only the date part of the result, so the exact
        // time of day does not matter.
        long day = 24 * 60 * 60 * 1000;
        return now - day;
    }

    public static String getCustomStr(long createtime) {
        String datastr = getDateToString(createtime, "yyyy-MM-dd");
        String timestr = getDateToString(createtime, "HH:mm");
        String datestamp = getDateToString(getYesData(), "yyyy-MM-dd");
        String todaystamp = getDateToString(getNow(), "yyyy-MM-dd");

        // Both sides are reduced to local midnight, so only the calendar day counts: a createtime
        // at 23:59 yesterday gets the yesterday label plus its HH:mm, while one from two days
        // earlier falls through to the full date and time.
        if (getMillis(datastr) == getMillis(datestamp)) {
            return "昨天 " + timestr;
        }

        if (getMillis(datastr) == getMillis(todaystamp)) {
            return "今天 " + timestr;
        }

        return datastr + " " + timestr;
    }

    public static String geNewDateStr(long createtime) {
        // Zero or negative timestamps return an empty string instead of being formatted.
        if (createtime <= 0) {
            return "";
        }
        String datastr = getDateToString(createtime, "yyyy-MM-dd");
        String timestr = getDateToString(createtime, "HH:mm");
        String datestamp = getDateToString(getYesData(), "yyyy-MM-dd");
        String todaystamp = getDateToString(getNow(), "yyyy-MM-dd");

        if (getMillis(datastr) == getMillis(datestamp)) {
            return "昨天";
        }

        if (getMillis(datastr) == getMillis(todaystamp)) {
            return "今天";
        }

        return datastr;
    }

    public static long getMillis(String s) {
        // The string must have three numeric dash-separated parts; fewer parts throws
        // ArrayIndexOutOfBoundsException and non-numeric parts throw NumberFormatException.
        String[] strs = s.split("-");
        return getMillis(strs[0], strs[1], strs[2]);
    }

    public static long getMillis(int y, int m, int d) {
        GregorianCalendar calendar = new GregorianCalendar(y, m, d);
        return calendar.getTimeInMillis();
    }

    public static long getMillis(String y, String m, String d) {
        // GregorianCalendar months are zero-based, hence the minus one: a month field of 03
        // becomes 2.
        return getMillis(Integer.parseInt(y), Integer.parseInt(m) - 1, Integer.parseInt(d));
    }

    /**
     * 本地时间转为UTC时间
     *
     * @return 当前的 GMT 时间字符串
     */
    public static String Local2UTC() {
        SimpleDateFormat sdfLocal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // TimeZone.getTimeZone returns GMT for an id it cannot understand, so the lower-case id
        // still yields GMT.
        sdfLocal.setTimeZone(TimeZone.getTimeZone("gmt"));
        String gmtTime = sdfLocal.format(new Date());
        return gmtTime;
    }

    public static String utc2Local(String utcTime) {
        SimpleDateFormat utcFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        utcFormater.setTimeZone(TimeZone.getTimeZone("UTC"));//时区定义并进行时间获取
        Date gpsUTCDate = null;
        try {
            gpsUTCDate = utcFormater.parse(utcTime);
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparseable input is returned unchanged, so callers receive either a converted
            // string or the original text.
            return utcTime;
        }
        SimpleDateFormat localFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        localFormater.setTimeZone(TimeZone.getDefault());
        // For example, a UTC time of 00:00:00 prints as 08:00:00 on a device set to UTC+8.
        String localTime = localFormater.format(gpsUTCDate.getTime());
        return localTime;
    }

    //时间戳（秒）加 8 小时后转换为时间
    //格式：yyyy-MM-dd HH:mm:ss
    public static String stampToDate(long s) {
        String res = null;
        // 28800 seconds is 8 hours; the shifted value is turned into milliseconds and formatted in
        // the default zone, so s = 0 prints as 08:00:00 on a device in UTC, and other zones add
        // their own offset on top.
        s = s + 28800;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            res = simpleDateFormat.format(s * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 判断此刻时间是否比给定时间戳晚一分钟以上
     *
     * @param dateUTC 秒级时间戳
     * @return 晚一分钟以上时为 true
     */
    public static boolean isMoreOnMinute(long dateUTC) {
        //无效时间戳
        if (dateUTC <= 0) {
            return false;
        }
        // These strings only feed the logs; the result depends only on time1_ and time2_.
        String datestr = getDateToString(dateUTC, "yyyy-MM-dd HH:mm:ss");
        String stampTotime = stampToDate(dateUTC);//从utc时间转化到北京时间
        Log.d("sulk", "utc:" + dateUTC);
        Log.d("sulk", "utc时间:" + datestr);
        Log.d("sulk", "utc转北京时间:" + stampTotime);

        long time1_ = dateUTC; //传入时间(秒级时间戳)
        Calendar calendar = Calendar.getInstance();
        long utcGPSinLongs = calendar.getTimeInMillis();
        // Now is truncated to whole seconds to match the input: an input of 1000 with now at 1061
        // s gives 61, which is over 60, so true; a future input gives a negative difference and
        // false.
        long time2_ = utcGPSinLongs / 1000;  //手机当前时间戳到秒
        long timeMs = time2_ - time1_;//得到时间差,时间戳相差秒
        if (timeMs > 60) {
            Log.d("sulk", "相差超过一分钟:" + timeMs);
            return true;
        } else {
            Log.d("sulk", "相差小于等于一分钟:" + timeMs);
            return false;
        }
    }

    /**
     * 判断此刻时间是否比给定时间晚一分钟以上
     *
     * @param dateUTC yyyy-MM-dd HH:mm:ss 格式的时间
     * @return 晚一分钟以上时为 true
     */
    public static boolean isMoreOnMinute(String dateUTC) {
        //没有时间
        if (TextUtils.isEmpty(dateUTC)) {
            return false;
        }
        // The string is read in the local zone; on a parse failure getStringToDate returns the
        // current time, so the difference is near zero and the result is false.
        long utcGPSinLongs = getStringToDate(dateUTC, "yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        Log.d("sulk", "测量时间:" + dateUTC);
        Log.d("sulk", "手机当前时间:" + getDateToString(now, "yyyy-MM-dd HH:mm:ss"));
        Calendar calendar = Calendar.getInstance();
        long utcLong = calendar.getTimeInMillis();
        long timeMs = now - utcGPSinLongs;//得到时间差
        // Compared in milliseconds: a difference of exactly 60,000 returns false and 60,001
        // returns true.
        if (timeMs > 60 * 1000) {
            Log.d("sulk", "相差超过一分钟:" + timeMs);
            return true;
        } else {
            Log.d("sulk", "相差小于等于一分钟:" + timeMs);
            return false;
        }
    }

    /**
     * An instance method, unlike the rest of the class; it returns the whole days between two
     * times when the end is at least a day later, 1 when the difference is under a day in either
     * direction (for example 10:00 to 09:00 the next day is 23 hours, so 1), and 0 when the end is
     * a day or more earlier or either string fails to parse.
     */
    public long dateDiff(String starTime, String endTime, String format) {
        //按照传入的格式生成一个simpledateformate对象
        SimpleDateFormat sd = new SimpleDateFormat(format);
        long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
        long nh = 1000 * 60 * 60;// 一小时的毫秒数
        long nm = 1000 * 60;// 一分钟的毫秒数
        long ns = 1000;// 一秒钟的毫秒数
        long diff;
        long day = 0;
        try {
            // 获得两个时间的毫秒时间差异
            diff = sd.parse(endTime).getTime() - sd.parse(starTime).getTime();
            day = diff / nd;// 计算差多少天
            long hour = diff % nd / nh;// 计算差多少小时
            long min = diff % nd % nh / nm;// 计算差多少分钟
            // Hours, minutes and seconds are only printed and do not affect the return value.
            long sec = diff % nd % nh % nm / ns;// 计算差多少秒
            // 输出结果
            System.out.println("时间相差：" + day + "天" + hour + "小时" + min + "分钟"
                    + sec + "秒。");
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        if (day >= 1) {
            return day;
        } else if (day == 0) {
            return 1;
        } else {
            return 0;
        }
    }
}
