package com.garvevo.utils.time;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        return format;
    }

    /**
     * The whole text read with the pattern, or null.
     */
    private static Date parse(String date, String pattern) {
        if (date == null) {
            return null;
        }
        ParsePosition position = new ParsePosition(0);
        Date parsed = format(pattern).parse(date.trim(), position);
        return position.getIndex() == date.trim().length() ? parsed : null;
    }

    /**
     * The style (of DateStyle) the text is written in, or null.
     */
    private static DateStyle styleOf(String date) {
        for (DateStyle style : DateStyle.values()) {
            if (parse(date, style.getValue()) != null) {
                return style;
            }
        }
        return null;
    }

    /**
     * A date written in any DateStyle, rewritten with the pattern; the text unchanged ("" for
     * null) when it is no such date.
     */
    public static String stringToStr(String date, String pattern) {
        DateStyle style = styleOf(date);
        if (style == null) {
            return date == null ? "" : date;
        }
        return format(pattern).format(parse(date, style.getValue()));
    }

    /**
     * @return the date in milliseconds, read with the pattern from the start of the text, or 0 when it does
     * not start with a date in the pattern
     */
    public static long date2TimeStamp(String date, String pattern) {
        Date parsed = date == null ? null : format(pattern).parse(date.trim(), new ParsePosition(0));
        return parsed == null ? 0 : parsed.getTime();
    }

    public static String TimeStamp2date(long timeStamp, String pattern) {
        return format(pattern).format(new Date(timeStamp));
    }

    /**
     * The Sunday that starts the week of the date (weeks run Sunday to Saturday), at 00:00:00.
     */
    public static Date getThisWeekSunday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
        startOfDay(calendar);
        return calendar.getTime();
    }

    /**
     * The Sunday that starts the next week, at 00:00:00.
     */
    public static Date getNextWeekSunday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getThisWeekSunday(date));
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        return calendar.getTime();
    }

    /**
     * @return true when the date, written with the pattern, is today
     */
    public static boolean isNow(String date, String pattern) {
        Date parsed = parse(date, pattern);
        if (parsed == null) {
            return false;
        }
        SimpleDateFormat day = format("yyyyMMdd");
        return day.format(parsed).equals(day.format(new Date()));
    }

    /**
     * The last day of this month, written with the pattern.
     */
    public static String getMaxMonthDate(String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(pattern).format(calendar.getTime());
    }

    /**
     * The first day of this month, written with the pattern.
     */
    public static String getDatenewMonth(String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format(pattern).format(calendar.getTime());
    }

    /**
     * The date (in any DateStyle) moved by the days, written as it came; the text unchanged when it
     * is no such date.
     */
    public static String getDateAfter(String date, int days) {
        DateStyle style = styleOf(date);
        if (style == null) {
            return date;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parse(date, style.getValue()));
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(style.getValue()).format(calendar.getTime());
    }

    /**
     * @return today's day of the week: 0 Sunday, 1 Monday ... 6 Saturday
     */
    public static int toDayWeek() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
    }

    private static void startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
