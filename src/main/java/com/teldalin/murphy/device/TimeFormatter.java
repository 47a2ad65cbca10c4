/*
 * Builds Chinese date and time labels from the device clock and default locale. A new
 * SimpleDateFormat is made on each call because that class is not thread-safe.
 */
package com.teldalin.murphy.device;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeFormatter {

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Feed time of a timestamp: 刚刚 / n分钟前 / n小时前 within a day, else month-day.
     */
    public static String formatDate(long time) {
        long diff = System.currentTimeMillis() - time;
        // A future timestamp gives a negative diff and also shows 刚刚. The divisions truncate, so
        // 119 s ago shows 1分钟前 and 90 minutes ago shows 1小时前.
        if (diff < 60 * 1000L) {
            return "刚刚";
        } else if (diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        } else if (diff < 24 * 60 * 60 * 1000L) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        // From 24 hours on, only month and day show, so the year is dropped.
        return new SimpleDateFormat("MM-dd", Locale.getDefault()).format(new Date(time));
    }

    /**
     * Date and time of a timestamp, e.g. 2020-06-01 08:30.
     */
    public static String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /**
     * Today's date key (yyyyMMdd) for the daily lock-screen count.
     */
    public static String getTodayKey() {
        // Uses the default time zone, so the key changes at local midnight.
        return new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
    }

    /**
     * Video length in seconds as m:ss (or h:mm:ss).
     */
    public static String formatDuration(int seconds) {
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        // 3725 s gives h 1, m 2, s 5, which formats as "1:02:05"; 65 s gives "01:05".
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /**
     * A remaining time in milliseconds as n小时m分钟 (or m分钟).
     */
    public static String formatRemaining(long millis) {
        // Rounds up to whole minutes. 1 ms gives 1分钟, and 3,660,000 ms is 61 minutes, shown as
        // 1小时1分钟.
        long minutes = (millis + 59999) / 60000;
        return minutes >= 60 ? minutes / 60 + "小时" + minutes % 60 + "分钟" : minutes + "分钟";
    }

    public static String getTimeText(Context context) {
        // The 12-hour pattern has no AM/PM marker.
        return DateFormat.format(DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm", Calendar.getInstance()).toString();
    }

    public static String getDateText() {
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting one indexes WEEK_DAYS starting at
        // 周日.
        return new SimpleDateFormat("MM月dd日", Locale.getDefault()).format(calendar.getTime())
                + " " + WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * {date, day name} of today + dayOffset: {"06/01", "今天"}, {"06/02", "明天"}, {"06/03", "周三"}.
     */
    public static String[] getForecastDayTexts(int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over month and year ends. Offsets other than 0 and 1, negatives
        // included, get a weekday name.
        calendar.add(Calendar.DAY_OF_YEAR, dayOffset);
        String date = new SimpleDateFormat("MM/dd", Locale.getDefault()).format(calendar.getTime());
        String week = dayOffset == 0 ? "今天" : dayOffset == 1 ? "明天" : WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        return new String[]{date, week};
    }
}
