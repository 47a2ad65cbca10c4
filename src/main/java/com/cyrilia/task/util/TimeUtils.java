/*
 * Formats and parses dates and durations. formatTimeMillis turns millisecond timestamps into
 * patterned strings under Locale.CHINA in the device time zone. parseDateTimeMillis and
 * parseTimestamp read "yyyy-MM-dd HH:mm:ss" text into millis, the first after removing ISO 'T' and
 * 'Z', so the text is read as local time. Second counts become clock strings or Chinese unit
 * strings, and day differences come from Calendar fields. getTimeParts chains
 * getSecondsUntilMidnight, formatElapsedHmsCopy and a split on ':' to get the remaining hours,
 * minutes and seconds. The class holds no state, and each call makes its own Calendar or
 * SimpleDateFormat.
 */
package com.cyrilia.task.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    //格式化到天
    public static String getTomorrowDateString() {
        // Only the date of tomorrow at 08:00 is printed, as "yyyy-MM-dd".
        return formatDay(getTomorrowEightAmMillis());
    }

    //格式化到分秒
    public static String formatMinuteSecond(long duration) {
        // Minutes get two-digit padding and are not capped at 59, so 3725 gives "62:05" and 45
        // gives "00:45".
        long minute;
        long second;
        String minuteSecond = "";
        if (duration >= 60) {
            minute = duration / 60;
            if (minute < 10) {
                minuteSecond += "0" + minute + ":";
            } else {
                minuteSecond += minute + ":";
            }
            second = duration % 60;
        } else {
            second = duration;
            minuteSecond += "00:";
        }
        if (second < 10) {
            minuteSecond += "0" + second;
        } else {
            minuteSecond += second;
        }
        return minuteSecond;
    }


    //到第二天凌晨的秒数
    public static long getSecondsUntilMidnight() {
        // Integer division drops the part-second, so 1500 ms remaining gives 1.
        long ms = getMidnightMillis();
        return (ms - System.currentTimeMillis()) / 1000;
    }

    private static long getTomorrowEightAmMillis() {
        Calendar calendar = Calendar.getInstance();
        // The day is added before the fields are set, so Calendar handles month and year rollover.
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static String formatChineseDate(String startAt) {
        if (TextUtils.isEmpty(startAt)) return "";
        if (!startAt.contains("-")) return "";
        // The month and day are returned exactly as written, so "Y-03-05" gives "03月05日". The text
        // needs at least two hyphens, or the array index throws.
        String[] date = startAt.split("-");
        return date[1] + "月" + date[2] + "日";
    }

    //距离凌晨的毫秒数
    public static long getMillisUntilMidnight() {
        long ms = getMidnightMillis();
        return ms - System.currentTimeMillis();
    }

    //获取凌晨的 毫秒数
    public static long getMidnightMillis() {
        Calendar calendar = Calendar.getInstance();
        // A lenient Calendar rolls an HOUR_OF_DAY of 24 over to 00:00 of the next day, so this is
        // the coming midnight.
        calendar.set(Calendar.HOUR_OF_DAY, 24);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    //把时间格式化为几天几时几分几秒
    public static String formatDurationChinese(long seconds) {
        // A unit is shown only when the remaining seconds reach it, and seconds are always shown.
        // 90061 gives "1天1小时1分钟1秒". 86460 gives "1天1分钟0秒" with no hours part.
        String timeStr = "";
        long days;

        if (seconds >= 24 * 3600) {
            long dailyHours = 24 * 3600;
            long free = seconds % dailyHours;
            days = seconds / dailyHours;
            timeStr += days + "天";
            seconds = free;
        }
        if (seconds >= 3600) {
            long hours = 3600;
            long free = seconds % hours;
            long currentHour = seconds / hours;
            timeStr += currentHour + "小时";
            seconds = free;
        }
        if (seconds >= 60) {
            long hours = 60;
            long free = seconds % hours;
            long currentMinute = seconds / hours;
            timeStr += currentMinute + "分钟";
            seconds = free;
        }
        timeStr += seconds + "秒";
        return timeStr;
    }

    //已经计时的HMS
    public static String formatElapsedHms(long elapsed) {
        // Gives "HH:mm:ss" with two-digit padding and hours not capped: 3725 gives "01:02:05" and
        // 360000 gives "100:00:00".
        String timeStr = "";
        long duration;
        long hour;
        long minute;
        if (elapsed >= 3600) {
            duration = elapsed;
            hour = duration / 3600;
            if (hour < 10) {
                timeStr += "0" + hour + ":";
            } else {
                timeStr += hour + ":";
            }
            elapsed = duration % 3600;
        } else {
            timeStr += "00:";
        }
        if (elapsed >= 60) {
            minute = elapsed / 60;
            if (minute < 10) {
                timeStr += "0" + minute + ":";
            } else {
                timeStr += minute + ":";
            }
            elapsed = elapsed % 60;
        } else {
            timeStr += "00:";
        }
        if (elapsed < 10) {
            timeStr += "0" + elapsed;
        } else {
            timeStr += elapsed;
        }
        return timeStr;
    }

    /**
     * Produces the same output as formatElapsedHms for every input.
     */
    public static String formatElapsedHmsCopy(long elapsed) {
        String timeStr = "";
        long duration;
        long hour;
        long minute;
        if (elapsed >= 3600) {
            duration = elapsed;
            hour = duration / 3600;
            if (hour < 10) {
                timeStr += "0" + hour + ":";
            } else {
                timeStr += hour + ":";
            }
            elapsed = duration % 3600;
        } else {
            timeStr += "00:";
        }
        if (elapsed >= 60) {
            minute = elapsed / 60;
            if (minute < 10) {
                timeStr += "0" + minute + ":";
            } else {
                timeStr += minute + ":";
            }
            elapsed = elapsed % 60;
        } else {
            timeStr += "00:";
        }
        if (elapsed < 10) {
            timeStr += "0" + elapsed;
        } else {
            timeStr += elapsed;
        }
        return timeStr;
    }

    public static String[] getTimeParts() {
        // Always three strings, such as ["01", "02", "05"] when 3725 seconds remain.
        long sec = getSecondsUntilMidnight();
        String time = formatElapsedHmsCopy(sec);
        return time.split(":");
    }

    //星期
    public static int getDayOfWeek(String createAt) {
        // Returns the Calendar.DAY_OF_WEEK value, 1 for Sunday through 7 for Saturday, or 0 when
        // the text cannot be parsed.
        int dayOfWeek = 0;
        createAt = createAt.replace("T", " ");
        createAt = createAt.replace("Z", "");
        Date date;
        try {
            // parse reads from the start of the string and ignores text after the seconds, such as
            // ".000" left over from an ISO timestamp.
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(createAt);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dayOfWeek;
    }

    //两个日期相隔天数
    public static int daysBetween(long d1, long d2) {
        // Counts calendar-day boundaries between the two times, not 24-hour spans: 23:59 to 00:01
        // the next day gives 1. The result is negative when d2 is the earlier time. normalizeDate
        // removes the milliseconds first.
        String pattern = "yyyy-MM-dd HH:mm:ss";
        Date date1 = normalizeDate(d1, pattern);
        Date date2 = normalizeDate(d2, pattern);
        int c = Calendar.DAY_OF_YEAR;
        int num1 = getCalendarField(date1, c);
        int num2 = getCalendarField(date2, c);
        // DAY_OF_YEAR is compared after adding the length of every year in between, e.g. Dec
        // 31 to Jan 1 gives 1.
        Calendar cal = Calendar.getInstance();
        for (int y = getCalendarField(date1, Calendar.YEAR); y < getCalendarField(date2, Calendar.YEAR); y++) {
            // December 31 is day 366 in a leap year, so leap days are counted.
            cal.set(y, Calendar.DECEMBER, 31);
            num2 += cal.get(c);
        }
        for (int y = getCalendarField(date2, Calendar.YEAR); y < getCalendarField(date1, Calendar.YEAR); y++) {
            cal.set(y, Calendar.DECEMBER, 31);
            num1 += cal.get(c);
        }
        return num2 - num1;
    }

    private static int getCalendarField(Date date, int field) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(field);
    }

    /**
     * Returns 0 for the same calendar day and a sign that follows the date order, or
     * Integer.MAX_VALUE if either date is null.
     */
    public static int compareDateDays(Date first, Date second) {
        if (first == null || second == null)
            return Integer.MAX_VALUE;
        Calendar sd = Calendar.getInstance();
        sd.setTime(first);

        int year1 = sd.get(Calendar.YEAR);
        int month1 = sd.get(Calendar.MONTH);
        int day1 = sd.get(Calendar.DAY_OF_MONTH);

        Calendar cd = Calendar.getInstance();
        cd.setTime(second);

        int year2 = cd.get(Calendar.YEAR);
        int month2 = cd.get(Calendar.MONTH);
        int day2 = cd.get(Calendar.DAY_OF_MONTH);
        // The dates are encoded as y*10000 + m*100 + d, so the size of the result is not a day
        // count: Feb 1 minus Jan 31 gives 70. Callers here only test for 0.
        return year1 * 10000 + month1 * 100 + day1 - (year2 * 10000
                + month2 * 100 + day2);
    }

    public static int daysSinceTimestamp(long timestamp) {
        Date now = new Date();
        // The result is positive when the timestamp is in the past.
        return daysBetween(timestamp, now.getTime());
    }

    public static final String formatDay(long time) {
        return formatTimeMillis(time, "yyyy-MM-dd");
    }

    public static final String formatMonthDay(long time) {
        return formatTimeMillis(time, "MM-dd");
    }


    public static int daysFromToday(Date date) {
        Date now = new Date();
        return compareDateDays(date, now);
    }

    public static long parseDateTimeMillis(String date) {
        date = date.replace("T", " ");
        date = date.replace("Z", "");
        // The current time is the fallback, so unparsable text is treated as "now"; parseTimestamp
        // falls back to 0 instead.
        long millis = new Date().getTime();
        try {
            millis = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return millis;
    }


    public static long parseTimestamp(String timestampDate) {
        // Uses no 'T' or 'Z' removal and Locale.CHINA. Only ParseException is caught, so the input
        // must not be null.
        SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        long millis = 0;
        try {
            millis = timestampFormat.parse(timestampDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    public static final String formatTime(long millis, String template) {
        return formatTimeMillis(millis, template);
    }

    public static final String formatDateTime(long time) {
        return formatTimeMillis(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static final String formatDateTimeDashed(long time) {
        return formatTimeMillis(time, "yyyy-MM-dd-HH-mm-ss");
    }

    public static final String formatHourMinute(long timestamp) {
        return formatTimeMillis(timestamp, "HH:mm");
    }

    public static final String formatDateHourMinute(long timestamp) {
        return formatTimeMillis(timestamp, "yyyy-MM-dd HH:mm");
    }

    public static final String formatChineseMonthDay(long time) {
        return formatTimeMillis(time, "MM月dd日");
    }

    public static final String formatChineseMonthDayHour(long time) {
        return formatTimeMillis(time, "MM月dd日HH时");
    }

    public static final int getDayOfMonth(long time) {
        // "d" gives the day without padding, from 1 to 31.
        return Integer.parseInt(formatTimeMillis(time, "d"));
    }

    public static final int getYear(long time) {
        // A single "y" still formats the full year, so the parsed int is the whole year number.
        return Integer.parseInt(formatTimeMillis(time, "y"));
    }

    public static final String formatMonthDayFromString(String time) {
        // Unparsable text becomes 0 millis and so shows the epoch's month and day in the device
        // time zone.
        return formatChineseMonthDay(parseTimestamp(time));
    }

    public static Date normalizeDate(long millis, String pattern) {
        // Formatting and parsing back through the pattern zeroes every field the pattern lacks;
        // with "yyyy-MM-dd", the time becomes midnight. Returns null if the parse fails.
        String text = formatDate(new Date(millis), pattern);
        Date date = null;
        try {
            date = parseDate(text, pattern);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static Date parseDate(String text, String pattern) throws ParseException {
        // These use the default locale and time zone, unlike formatTimeMillis, which fixes
        // Locale.CHINA.
        return new SimpleDateFormat(pattern).parse(text);
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static String formatRelativeDate(String date) {
        String relativeDate = "";
        if (TextUtils.isEmpty(date)) {
            return relativeDate;
        }
        // Text on the same calendar day as now shows "HH:mm", other days show "yyyy-MM-dd", and
        // unparsable text shows the current time.
        long timeMillis = parseDateTimeMillis(date);
        Date md = new Date();
        md.setTime(timeMillis);
        int days = daysFromToday(md);
        if (days == 0) {
            relativeDate = formatTimeMillis(timeMillis, "HH:mm");
        } else {
            relativeDate = formatTimeMillis(timeMillis, "yyyy-MM-dd");
        }
        return relativeDate;
    }

    public static final String formatTimeMillis(long timeMillis,
                                                String template) {
        Date dt = new Date();
        dt.setTime(timeMillis);
        // Locale.CHINA fixes the symbols whatever the device locale is, while the time zone stays
        // the device default.
        SimpleDateFormat sdf = new SimpleDateFormat(template, Locale.CHINA);
        return sdf.format(dt);
    }

    public static String formatTimeAgo(long endTimeMillis) {
        // Picks the coarsest unit whose count is at least 1, with 365-day years and 30-day months:
        // 40 days gives "1个月前" and 20 days gives "2周前". Under a minute, and any future time, gives
        // "刚刚".
        long second = (System.currentTimeMillis() - endTimeMillis) / 1000;
        long year = second / (60 * 60 * 24 * 365);
        if (year > 0) {
            return year + "年前";
        }

        long month = second / (60 * 60 * 24 * 30);
        if (month > 0) {
            return month + "个月前";
        }

        long week = second / (60 * 60 * 24 * 7);
        if (week > 0) {
            return week + "周前";
        }

        long day = second / (60 * 60 * 24);
        if (day > 0) {
            return day + "天前";
        }

        long hour = second / (60 * 60);
        if (hour > 0) {
            return hour + "小时前";
        }

        long minute = second / 60;
        if (minute > 0) {
            return minute + "分钟前";
        }
        return "刚刚";
    }

    public static String formatShortDateTime(String createAt) {
        String formatTime = "";
        if (TextUtils.isEmpty(createAt)) return formatTime;
        // Only text containing a '-' is parsed; the output pattern is "MM-dd HH:mm".
        if (!createAt.contains("-")) return formatTime;
        long timeMillis = parseDateTimeMillis(createAt);
        formatTime = formatTimeMillis(timeMillis, "MM-dd HH:mm");
        return formatTime;
    }

    public static String formatShortDateTimeDot(String createAt) {
        String formatTime = "";
        if (TextUtils.isEmpty(createAt)) return formatTime;
        if (!createAt.contains("-")) return formatTime;
        long timeMillis = parseDateTimeMillis(createAt);
        formatTime = formatTimeMillis(timeMillis, "MM-dd HH:mm");
        if (TextHelper.isNotNullOrZero(formatTime)) {
            // The dashes become dots, so "03-05 10:30" becomes "03.05 10:30".
            formatTime = formatTime.replace("-", ".");
        } else {
            formatTime = "";
        }
        return formatTime;
    }

    //是否是5分钟内
    public static boolean isWithinFiveMinutes(long currentTime, long lastTime) {
        // A lastTime of 0 means there is no earlier time. The gap must be positive and under
        // 300,000 ms, so exactly five minutes gives false.
        return lastTime != 0 && (currentTime > lastTime) && (currentTime - lastTime < 5 * 60 * 1000);
    }

    public static boolean isSameDay(long time1, long time2) {
        // Compares "yyyy-MM-dd" strings in the device time zone, so this checks the calendar day,
        // not a 24-hour window.
        return formatDay(time1).equals(formatDay(time2));
    }
}
