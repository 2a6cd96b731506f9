/*
 * Formats the current date in fixed patterns and does day arithmetic on yyyy-MM-dd strings. Each
 * call builds its own SimpleDateFormat, so no formatter is shared between threads.
 */
package com.evvenor.softservice.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DSDataUtil {
    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** 今天 yyyy-MM-dd */
    public static String getDateTime() {
        return format("yyyy-MM-dd", new Date());
    }

    /** 现在 yyyy-MM-dd HH:mm:ss */
    public static String getDateTimeAll() {
        return format("yyyy-MM-dd HH:mm:ss", new Date());
    }

    /** 本月 yyyy年M月 */
    public static String getHanZiDateTime() {
        return format("yyyy年M月", new Date());
    }

    /**
     * 从from到to的整天数，to更早时为负数；日期取前10位yyyy-MM-dd
     */
    public static long getDayNum(String from, String to) {
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Parsing both days in UTC makes every day exactly 24 hours long, so a daylight-saving
        // shift cannot make the integer division lose a day.
        dayFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            long start = dayFormat.parse(from.substring(0, 10)).getTime();
            long end = dayFormat.parse(to.substring(0, 10)).getTime();
            // Example: from the 1st to the 4th of one month gives 3, and the reverse gives -3.
            return (end - start) / (24 * 60 * 60 * 1000L);
        } catch (ParseException | RuntimeException e) {
            // A null, a string shorter than 10 characters or an unparsable day all return 0, the
            // same result as two equal days.
            return 0;
        }
    }

    /** date之前days天的日期 yyyy-MM-dd */
    public static String getPastDate(int days, Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // A negative days value moves the result forward in time.
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return format("yyyy-MM-dd", calendar.getTime());
    }
}
