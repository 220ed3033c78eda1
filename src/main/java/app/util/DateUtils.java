/*
 * Static helpers that turn millisecond times and Date values into pattern strings, parse strings
 * back, and render counts and second durations for display. Each call builds its own
 * SimpleDateFormat, using the default locale and time zone. Failed parsing yields null, an empty
 * string or false, depending on the method. The Chinese duration text and the clock text split
 * seconds the same way, into hours, minutes and seconds.
 */
package app.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DateUtils {
    /**
     * Default Date Pattern
     *
     */
    private static final String DEFAULT_DATE_PATTERN = "yyyy-MM-dd";

    /**
     * long time to string, use format: yyyy-MM-dd HH:mm:ss
     *
     */
    public static String formatDateTime(long timeInMillis) {
        Date date = new Date(timeInMillis);
        return formatDate(date, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatMillis(long timeInMillis, String pattern) {
        Date date = new Date(timeInMillis);
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * get today Date like "20120312"
     *
     */
    public static String getTodayCompact() {
        Date date = new Date();
        return formatDate(date, "yyyyMMdd");
    }

    /**
     * format a count, exact multiples of 1000 like "2k"
     *
     */
    public static String formatCount(int pv) {
        // Values under 1000, including negatives, come back as plain digits.
        String strPv = "" + pv;
        if (pv < 1000) {
            return strPv;
        }
        // Only exact thousands are shortened: 2000 gives "2k", while 2500 stays "2500".
        if (pv % 1000 == 0 && pv >= 1000) {
            strPv = (pv / 1000) + "k";
        }
        return strPv;
    }

    /**
     * trans seconds to "xx秒" or "xx分(xx秒)" or "xx小时(xx分)(xx秒)"
     *
     */
    public static String formatDurationChinese(int duration) {
        String durStr = "";
        if (duration < 60) {
            durStr = duration + "秒";
        } else if (duration < 3600) {
            int min = duration / 60;
            int second = duration % 60;
            durStr = min + "分";
            // Zero seconds are dropped, so 60 gives "1分" and 125 gives "2分5秒".
            if (second != 0) {
                durStr += second + "秒";
            }
        } else {
            // 3725 splits into 1 hour, 125 left, 2 minutes, 5 seconds, giving "1小时2分5秒". A zero
            // part is left out, so 3605 gives "1小时5秒".
            int hour = duration / 3600;
            int leftDur = duration % 3600;
            int min = leftDur / 60;
            int seconds = leftDur % 60;
            durStr = hour + "小时";
            if (min != 0) {
                durStr += min + "分";
            }
            if (seconds != 0) {
                durStr += seconds + "秒";
            }
        }
        return durStr;
    }

    /**
     * 格式化成 时钟显示
     *
     */
    public static String formatClockTime(int duration) {
        // Below an hour the result has only minutes and seconds, each padded to two digits: 5
        // gives "00:05" and 65 gives "01:05". From an hour up, it has three fields: 3725 gives
        // "01:02:05".
        String durStr = "";
        if (duration < 60) {
            if (duration < 10) {
                durStr = "00:0" + duration;
            } else {
                durStr = "00:" + duration;
            }
        } else if (duration < 3600) {
            int min = duration / 60;
            int second = duration % 60;
            String minStr = min + "";
            String secondStr = second + "";
            durStr = min < 10 ? "0" + minStr : minStr;
            durStr += ":";
            durStr += second < 10 ? "0" + secondStr : secondStr;
        } else {
            int hour = duration / 3600;
            int leftDur = duration % 3600;
            int min = leftDur / 60;
            int seconds = leftDur % 60;
            String hourStr = hour + "";
            String minStr = min + "";
            String secondStr = seconds + "";
            durStr = hour < 10 ? "0" + hourStr : hourStr;
            durStr += ":";
            durStr += min < 10 ? "0" + minStr : minStr;
            durStr += ":";
            durStr += seconds < 10 ? "0" + secondStr : secondStr;
        }
        return durStr;
    }

    /**
     * 是否是今天
     *
     */
    public static boolean isToday(long timestamp) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Formatting to yyyy-MM-dd and parsing back cuts each time to local midnight, so the
            // two Dates are equal only when both fall on the same calendar day in the default time
            // zone.
            Date today = sdf.parse(sdf.format(new Date(timestamp)));
            Date tomorrow = sdf.parse(sdf.format(new Date()));
            long span = tomorrow.getTime() - today.getTime();
            long sd = span / (1000 * 24 * 60 * 60);
            // Any non-zero gap, earlier or later, gives false. A ParseException also ends in
            // false.
            if (span == 0) {
                return true;
            } else {
                return false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 时间转中文
     *
     */
    public static String formatChineseDate(String dateStr) {
        try {
            SimpleDateFormat sdfr = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdfr.parse(dateStr);
            // Returns "" when the input does not parse as yyyy-MM-dd.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            return sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String formatChineseDateTime(String date) {
        // The input must match yyyy-MM-dd HH:mm:ss. parseDate returns null otherwise, and the
        // getTime call below needs a Date.
        Date time = parseDate(date, "yyyy-MM-dd HH:mm:ss");
        return formatMillis(time.getTime(), "yyyy年MM月dd日");
    }

    /**
     * 按照30s四舍五入
     */
    public static int roundMinutes(int seconds) {
        // Rounds up only when the leftover exceeds 30 seconds: 90 gives 1, 91 gives 2.
        int min = seconds / 60;
        int sec = seconds % 60;
        if (sec > 30) {
            min += 1;
        }
        return min;
    }

    /**
     * parse Date from String
     *
     */
    public static Calendar parseCalendar(String date, String pattern) {
        Date dt = parseDate(date, pattern);
        if (dt == null) {
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);
        return cal;
    }

    /**
     * parse Date from String
     *
     */
    public static Date parseDate(String date, String pattern) {
        // Null or empty input gives null before any formatter is built.
        if (date == null || date.length() == 0) {
            return null;
        }
        if (pattern == null || pattern.length() == 0) {
            pattern = DEFAULT_DATE_PATTERN;
        }
        // Any exception, including one from an invalid pattern, is caught and turned into null.
        // parseCalendar relies on that null.
        try {
            SimpleDateFormat df = new SimpleDateFormat(pattern);
            return df.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * format Date to String
     *
     */
    public static String formatDate(Date date, String pattern) {
        // A null Date gives null. An empty or null pattern falls back to yyyy-MM-dd.
        if (date == null) {
            return null;
        }
        if (pattern == null || pattern.length() == 0) {
            pattern = DEFAULT_DATE_PATTERN;
        }
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        return df.format(date);
    }

    /**
     * 重新格式化日期
     */
    public static String reformatDateString(String date, String pattern) {
        // The input must be yyyy-MM-dd HH:mm:ss, and the output pattern is free, as in
        // formatChineseDateTime, which this generalises.
        Date dt = parseDate(date, "yyyy-MM-dd HH:mm:ss");
        return formatMillis(dt.getTime(), pattern);
    }
}
