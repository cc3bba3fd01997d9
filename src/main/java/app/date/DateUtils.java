/*
 * Shared Chinese-locale date formatters and calendars, plus a check whether a timestamp falls on
 * the current local day.
 */
package app.date;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 */
public class DateUtils {

    public static Calendar calendar = Calendar.getInstance(Locale.CHINA);
    public static Calendar secondCalendar = Calendar.getInstance(Locale.CHINA);
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.CHINA);
    public static String justNowText = "刚刚";
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年M月d日", Locale.CHINA);
    public static SimpleDateFormat monthDayFormat =
            new SimpleDateFormat("M月d日", Locale.CHINA);
    public static SimpleDateFormat hourFormat = new SimpleDateFormat("HH:00:00", Locale.CHINA);


    /**
     * 判断是否是今天
     */
    public static boolean isToday(long millis) {
        // Despite the names, date holds the current time and today holds the given millis; both
        // use the default time zone from Calendar.getInstance.
        Calendar date = Calendar.getInstance();
        date.setTime(new Date(System.currentTimeMillis()));
        Calendar today = Calendar.getInstance();
        today.setTime(new Date(millis));

        // The year must match first, because day 60 of one year and day 60 of another share the
        // same DAY_OF_YEAR.
        if (today.get(Calendar.YEAR) != date.get(Calendar.YEAR)) {
            return false;
        }
        int dateDay = date.get(Calendar.DAY_OF_YEAR);
        int todayDay = today.get(Calendar.DAY_OF_YEAR);
        return todayDay - dateDay == 0;
    }

}
