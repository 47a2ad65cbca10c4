/*
 * Static helpers that turn millisecond timestamps, Date objects and date strings into one another
 * and into display text. Most long-based formatting ends in getFormatTimeByTimeMillis, which
 * builds a new SimpleDateFormat with Locale.CHINA on each call. The string parsers strip T and Z
 * and then read yyyy-MM-dd HH:mm:ss in the default locale. Same-day checks go through compareDate,
 * and the long-based variants first pass the value through longToDate, a format-then-parse round
 * trip. No state is kept between calls, and calendar fields and formatted text use the default
 * time zone.
 */
package com.landario.common_dealer.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * 时间工具类
 */
public class YdTimeUtil {

    /**
     * 按年月日比较 input 与 out
     *
     * @param input 输入时间
     * @param out   校验时间，一般为系统当前时间
     * @return 0 表示同一天；任一参数为空时返回 Integer.MAX_VALUE
     */
    public static int compareDate(Date input, Date out) {
        // A missing argument yields Integer.MAX_VALUE, a value far from 0, so it never reads as
        // the same day.
        if (input == null || out == null) {
            return Integer.MAX_VALUE;
        }

        // One Calendar is reused for both dates and read in the default time zone, so two instants
        // count as the same day only if their local dates match.
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(input);
        int yearIn = calendar.get(Calendar.YEAR);
        int monthIn = calendar.get(Calendar.MONTH);
        int dayIn = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.setTime(out);
        int yearOut = calendar.get(Calendar.YEAR);
        int monthOut = calendar.get(Calendar.MONTH);
        int dayOut = calendar.get(Calendar.DAY_OF_MONTH);

        // Packs each date as year*10000 + month*100 + day and subtracts. The sign orders the dates
        // and 0 means the same day, but the size is not a day count: month index 3, day 30 against
        // month index 4, day 1 of the same year gives 330 - 401 = -71.
        return yearIn * 10000 + monthIn * 100 + dayIn - yearOut * 10000 - monthOut * 100 - dayOut;
    }

    /**
     * 比较 date 和今天的日期，0 表示同一天
     *
     * @param date
     * @return
     */
    public static int compareToToday(Date date) {
        return compareDate(date, new Date());
    }

    /**
     * longToDate first cuts the timestamp to whole seconds; if that round trip returns null,
     * compareDate gives Integer.MAX_VALUE.
     */
    public static int compareToToday(long ms) {
        Date date = longToDate(ms, "yyyy-MM-dd HH:mm:ss");
        return compareToToday(date);
    }

    /**
     * 将时间转化成字符串
     *
     * @param date 时间
     * @param pattern 格式化模式
     * @return 格式化后的字符串
     */
    public static String dateToString(Date date, String pattern) {
        // Uses the default locale, unlike the Locale.CHINA formatter behind the long-based
        // helpers; a new instance per call means no SimpleDateFormat is shared between threads.
        SimpleDateFormat sf = new SimpleDateFormat(pattern);
        return sf.format(date);
    }

    /**
     * Reads one Calendar field of date in the default time zone; getDaysBetweenDate uses it for
     * DAY_OF_YEAR.
     */
    private static int getDateField(Date date, int field) {
        int value = 0;
        Calendar c = null;
        try {
            c = Calendar.getInstance();
            c.setTime(date);
            value = c.get(field);
        } finally {
            c = null;
        }
        return value;
    }

    /**
     * 通过时间获取当前时间字符串
     *
     * @param time
     *            时间(ms为单位)
     * @return
     */
    public static String getDateStrFromLong(long time) {
        String pattern = "yyyy-MM-dd";
        return getFormatTimeByTimeMillis(time, pattern);
    }

    /**
     * 通过时间获取当前时间字符串
     *
     * @param time
     *            时间(ms为单位)
     * @return
     */
    public static String getDateStrFromLongToDate(long time) {
        String pattern = "MM-dd";
        return getFormatTimeByTimeMillis(time, pattern);
    }

    /**
     * 通过时间字符串获得时间(long)型，字符串中的T和Z会先被去掉，解析失败时返回当前时间
     *
     * @param dateTime
     * @return
     */
    public static long getDateTimeLongFromStr(String dateTime) {
        // Turns an ISO-like value such as yyyy-MM-ddTHH:mm:ssZ into yyyy-MM-dd HH:mm:ss, so the
        // text is then read in the default time zone; a null argument throws here.
        String time = dateTime.replace("T", " ").replace("Z",
                "");
        // The current time, taken before parsing, is what comes back when parsing fails.
        long times = new Date().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.getDefault());
        try {
            // parse(String) reads from the start and ignores trailing text, so a fraction such as
            // .123 after the seconds is dropped rather than rejected.
            Date date = sdf.parse(time);
            times = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }

    public static String getDateTimeStr(long time, String pattern) {
        return getFormatTimeByTimeMillis(time, pattern);
    }

    /**
     * Package-private, unlike the other formatters; gives the full date and time to the second.
     */
    static String getDateTimeStrFromLong(long time) {
        String pattern = "yyyy-MM-dd HH:mm:ss";
        return getFormatTimeByTimeMillis(time, pattern);
    }

    /**
     * 通过时间获取当前时间字符串
     *
     * @param time
     *            时间(ms为单位)
     * @return
     */
    public static String getDateTimeStrFromLongToHHmm(long time) {
        String pattern = "HH:mm";
        return getFormatTimeByTimeMillis(time, pattern);
    }

    /**
     * 通过时间获取当前时间字符串
     *
     * @param time
     *            时间(ms为单位)
     * @return
     */
    public static String getDateTimeStrMiniute(long time) {
        String pattern = "yyyy-MM-dd HH:mm";
        return getFormatTimeByTimeMillis(time, pattern);
    }

    /**
     * 通过时间获取当前时间字符串
     *
     * @param time
     *            时间(ms为单位)
     * @return
     */
    public static String getDateTimeTimeStrFromLong(long time) {
        String pattern = "HH:mm:ss";
        return getFormatTimeByTimeMillis(time, pattern);
    }

    /**
     * 通过时间获取当前时间字符串
     *
     * @param time
     *            时间(ms为单位)
     * @return
     */
    public static String getDateYueRiHour(long time) {
        // Only ASCII letters are pattern letters in SimpleDateFormat, so 月, 日 and 时 are copied
        // into the output as they are.
        String pattern = "MM月dd日HH时";
        return getFormatTimeByTimeMillis(time, pattern);
    }

    /**
     * Pattern d prints the day of month without padding, so the text parses directly to a number
     * from 1 to 31.
     */
    public static int getDay(long time) {
        String pattern = "d";
        return Integer.parseInt(getFormatTimeByTimeMillis(time, pattern));
    }

    /**
     * 通过ms时间，获得参数匹配的格式化字符串
     *
     * @param times   时间
     * @param pattern 参数
     * @return
     */
    private static String getFormatTimeByTimeMillis(long times, String pattern) {
        // Each long-based formatter in this class ends here; Locale.CHINA fixes the language of
        // the text, while the time zone stays the device default.
        Date d = new Date();
        d.setTime(times);

        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        return sdf.format(d);
    }

    /**
     * 获取两个时间在一年中第几天的差值（from 的天数减去 to 的天数）
     *
     * @param to 到期时间
     * @param from 现在时间
     * @return
     */
    public static int getDaysBetweenDate(long to, long from) {
        // Both values are cut to whole seconds; only their day of year is used afterwards.
        Date toDate = longToDate(to, "yyyy-MM-dd HH:mm:ss");
        Date fromDate = longToDate(from, "yyyy-MM-dd HH:mm:ss");

        // Subtracts day-of-year numbers without the year, so the result is a day count only when
        // both fall in the same year: day 40 minus day 35 gives 5, but from day 2 against a to on
        // day 364 of the year before gives 2 - 364 = -362.
        return getDateField(fromDate, Calendar.DAY_OF_YEAR)
                - getDateField(toDate, Calendar.DAY_OF_YEAR);
    }

    /**
     * Returns the start of tomorrow in ms: the lenient default Calendar rolls HOUR_OF_DAY 24 over
     * to hour 0 of the next day, and the minute, second and millisecond fields are zeroed.
     */
    public static long getTimesnight() {
        Calendar ca = Calendar.getInstance();
        //HOUR_OF_DAY 24小时
        ca.set(Calendar.HOUR_OF_DAY, 24);
        ca.set(Calendar.SECOND, 0);
        ca.set(Calendar.MINUTE, 0);
        ca.set(Calendar.MILLISECOND, 0);
        return ca.getTimeInMillis();
    }

    /**
     * 获取当前时间日期
     *
     * @return
     */
    public static String getToday() {
        Date date = new Date();
        Calendar c = new GregorianCalendar();
        c.setTime(date);
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the + 1; month and day are not padded, so the fifth
        // day of the fourth month gives -4-5 rather than -04-05, and the string is also passed to
        // LogUtils.e.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DATE);
        String dateStr ="" + year + "-" + (month) + "-" + day;
        LogUtils.e("dateStr++++",dateStr);
        return dateStr;
    }


    /**
     * 获取明天时间
     *
     * @return
     */
    public static String getTomorrow() {
        //定义一个新的Date对象
        Date d = new Date();
        //获得系统默认的日历类
        Calendar c = new GregorianCalendar();
        //将Date保存到c中
        c.setTime(d);
        //增加一天
        c.add(Calendar.DATE, 1);
        //然后再把c转回Date
        d = c.getTime();

        // Calendar.add carries over month and year ends, so the last day of a month becomes the
        // 1st of the next; this output is zero-padded, unlike getToday.
        return new SimpleDateFormat("yyyy-MM-dd").format(d);
    }

    /**
     * Turns seconds into Chinese unit text: 90061 splits as 86400 + 3600 + 60 + 1 into 1天1小时1分钟1秒,
     * while 3600 gives 1小时0秒, because a zero count of a larger unit is skipped but seconds are
     * always written.
     */
    public static String getTotalTimeStr(long time){
        long hours = 0L,min = 0L,second = 0L,day =0L;
        String timeStr = "";

        if(time>=3600*24){
            day = time / (3600*24);
            time = time %(3600*24);
            timeStr += day+"天";
        }

        if(time >= 3600){
            hours = time / 3600;
            time = time % 3600;
            timeStr += hours+"小时";
        }
        if(time >= 60){
            min = time / 60;
            time = time % 60;
            timeStr += min+"分钟";
        }
        second = time;
        timeStr += second+"秒";
        return timeStr;
    }

    /**
     * Turns seconds into a fixed HH:mm:ss clock, padding each part below 10 and writing 00 for a
     * missing unit: 3725 gives 01:02:05 and 59 gives 00:00:59; hours are not capped, so 360000
     * gives 100:00:00.
     */
    public static String getTotalTimeStr1(long time){
        long hours = 0L,min = 0L,second = 0L;
        String timeStr = "";

        if(time >= 3600){
            hours = (int) (time / 3600);
            if(hours<10){
                timeStr += "0"+hours+":";
            }else{
                timeStr += hours+":";
            }
            time = time % 3600;
        }else{
            timeStr += "00:";
        }

        if(time >= 60){
            min = time / 60;
            if(min<10){
                timeStr += "0"+min+":";
            }else{
                timeStr += min+":";
            }
            time = time % 60;
        }else{
            timeStr += "00:";
        }

        second = time;
        if(second<10){
            timeStr += "0"+second;
        }else{
            timeStr += second;
        }
        return timeStr;
    }

    /**
     * Same as getTotalTimeStr1, except the hour part is left out entirely below one hour: 125
     * gives 02:05, and 3725 still gives 01:02:05.
     */
    public static String getTotalTimeStrMain(long time){
        long hours = 0L,min = 0L,second = 0L;
        String timeStr = "";

        if(time >= 3600){
            hours = (int) (time / 3600);
            if(hours<10){
                timeStr += "0"+hours+":";
            }else{
                timeStr += hours+":";
            }
            time = time % 3600;
        }else{
            timeStr += "";
        }

        if(time >= 60){
            min = time / 60;
            if(min<10){
                timeStr += "0"+min+":";
            }else{
                timeStr += min+":";
            }
            time = time % 60;
        }else{
            timeStr += "00:";
        }

        second = time;
        if(second<10){
            timeStr += "0"+second;
        }else{
            timeStr += second;
        }
        return timeStr;
    }

    /**
     * 距离今天结束还剩的毫秒数
     *
     * @return
     */
    public static long todayTime() {
        // Milliseconds from now until the start of tomorrow as computed by getTimesnight.
        return getTimesnight() - System.currentTimeMillis();
    }

    /**
     * 将字符串转为时间
     *
     * @param str 要转换为Data类型的字符串
     * @param pattern 转换的格式化模式
     *                如：yyyy-MM-dd HH:mm:ss
     * @return 一个Data类型的时间值
     * @throws ParseException
     */
    public static Date stringToDate(String str, String pattern) throws ParseException {
        // Uses the default locale and throws ParseException instead of falling back, unlike
        // getDateTimeLongFromStr.
        SimpleDateFormat sf = new SimpleDateFormat(pattern);
        return sf.parse(str);
    }
    public static int getWeekDayFromStr(String dateStr) {
        // 格式如 2021-04-13 17:00:00
        String time = dateStr.replace("T", " ").replace("Z",
                "");
        // Stays 0 when parsing fails; otherwise it holds DAY_OF_WEEK, which runs from
        // Calendar.SUNDAY = 1 to Calendar.SATURDAY = 7 whatever the locale's first day of the
        // week.
        int weekDay = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                Locale.getDefault());
        try {
            Date date = sdf.parse(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            //获得当天是一周中的第几天
            weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return weekDay;
    }
    /**
     * Builds year.month.day with a one-based month and no padding, so the fifth day of the fourth
     * month ends in .4.5; the text is also passed to LogUtils.e.
     */
    public static String getYMDWithPoint(Date d) {
        Calendar c = new GregorianCalendar();
        int year;
        int month;
        int day;
        String dateStr = "";
        //将Date保存到c中
        c.setTime(d);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH)+1;
        day = c.get(Calendar.DATE);
        dateStr=""+year+"."+(month)+"."+day;
        LogUtils.e("getYMDWithPoint++++", dateStr);
        return dateStr;
    }
    public static int getYear(long time) {
        // A single y in SimpleDateFormat prints the full year, not two digits, so parseInt
        // receives the whole year.
        String pattern = "y";
        return Integer.parseInt(getFormatTimeByTimeMillis(time, pattern));
    }

    /**
     * 将 longTime 按 pattern 格式化后再解析回 Date，解析失败返回 null
     *
     * @param longTime millisecond 时间
     * @return date 时间
     */
    public static Date longToDate(long longTime, String pattern) {
        // Formatting and then reparsing with the same pattern cuts the instant down to what the
        // pattern keeps: yyyy-MM-dd gives local midnight of that day, and yyyy-MM-dd HH:mm:ss
        // drops the milliseconds; null comes back if the reparse fails.
        String str = dateToString(new Date(longTime), pattern);
        Date result = null;
        try {
            result = stringToDate(str, pattern);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 今天的时间返回 HH:mm，否则返回 yyyy-MM-dd
     *
     * @param timeStr
     * @return 格式化后的时间字符串
     */
    public static String makeBefore(String timeStr) {
        // Null or empty input gives an empty string.
        if (TextUtils.isEmpty(timeStr)) {
            return "";
        }
        // A string that cannot be parsed falls back to the current time, so it is shown as today's
        // HH:mm.
        long time = getDateTimeLongFromStr(timeStr);
        Date d = new Date();
        d.setTime(time);

        int days = compareToToday(d);

        if (days == 0) {
            return getFormatTimeByTimeMillis(time, "HH:mm");
        } else {
            return getFormatTimeByTimeMillis(time, "yyyy-MM-dd");
        }
    }

    /**
     * For text shaped like yyyy-MM-dd HH:mm this yields the MM-dd part; a null argument throws.
     */
    public static String getMD(String timeStr) {
        // Returns characters 5 to 9. The length must be more than 11, otherwise the result is
        // null.
        if (timeStr.length() > 11) {
            return timeStr.substring(5, 10);
        }
        return null;
    }


    /**
     * 时间差判断 true表示小于5分钟，false表示大于5分钟
     *
     * @param currentTime
     * @param orderTime
     * @return
     */
    public static boolean getLongCha5(long currentTime, long orderTime) {
        // 0 is treated as no time at all and never counts as recent.
        if (orderTime == 0) {
            return false;
        }
        // Only times strictly in the past count, so a future orderTime gives false; the limit 1000
        // * 60 * 5 is 300000 ms, so a gap of 299999 ms gives true and 300000 gives false.
        if (currentTime > orderTime) {
            long temp = currentTime - orderTime;
            if (temp < 1000 * 60 * 5) {
                return true;
            } else {
                return false;
            }
        }
        return false;

    }

    /**
     * 获取友好的时间显示
     *
     * @param timestamp 更新时间
     * @return
     */
    public static String getFriendlytime(long timestamp) {
        String stringTime = "刚刚";
        // Difference in whole seconds; for a future timestamp it is negative, every quotient below
        // is then at most 0, and the result is 刚刚.
        long difference = (System.currentTimeMillis() - timestamp) / 1000L;
        // Units are tried largest first with fixed lengths (365-day year, 30-day month, 7-day
        // week), and the first non-zero quotient wins: 40 days gives 1个月前 and 13 days gives 1周前.
        long calc = 0L;

        // 一年之前
        calc = difference / (60L * 60L * 24L * 365L);
        if (calc > 0L) {
            return calc + "年前";
        }

        // 一月之前
        calc = difference / (60L * 60L * 24L * 30L);
        if (calc > 0L) {
            return calc + "个月前";
        }

        // 一周之前
        calc = difference / (60L * 60L * 24L * 7L);
        if (calc > 0L) {
            return calc + "周前";
        }

        // 一天
        calc = difference / (60L * 60L * 24L);
        if (calc > 0L) {
            return calc + "天前";
        }

        // 小于一天，按小时算
        calc = difference / (60L * 60L);
        if (calc > 0L) {
            return calc + "小时前";
        }

        // 一小时之前
        calc = difference / 60L;
        if (calc > 0L) {
            return calc + "分钟前";
        }

        // Reached for a difference under 60 seconds.
        return stringTime;
    }


    /**
     * @return 获取日期 月-日
     */
    public static String getMonthDate(String time) {
        // Splits on - and rebuilds pieces 1 and 2, so yyyy-MM-dd gives MM月dd日; a time after the
        // date stays inside piece 2, and input with fewer than three pieces throws
        // ArrayIndexOutOfBoundsException.
        if (!TextUtils.isEmpty(time)) {
            if (time.contains("-")) {
                String[] split = time.split("-");
                return split[1] + "月" + split[2] + "日";
            }
        }
        return "";
    }

    /**
     * @return 获取时间 月-日 时:分
     */
    public static String getMonthTime(String timeStr) {
        // Only the presence of - is checked; a string that still fails to parse is shown as the
        // current time, because getDateTimeLongFromStr falls back to now.
        if (!TextUtils.isEmpty(timeStr)) {
            if (timeStr.contains("-")) {
                return getFormatTimeByTimeMillis(getDateTimeLongFromStr(timeStr), "MM-dd HH:mm");
            }
        }
        return "";
    }
}
