/*
 * Converts date strings to Date by trying the full date-time pattern first and the date-only
 * pattern second. It also formats dates back with any pattern the caller gives, all in the China
 * locale.
 */
package com.telvadex.xuekaoqiang.tools.commonutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 类说明：日期与字符串的转换
 */
public class AppDateMgr {
    public static final String YYYYMMDD_FORMAT = "yyyy-MM-dd";
    private static final String YYYYMMDDHHMMSS_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Reads "yyyy-MM-dd HH:mm:ss", or a plain "yyyy-MM-dd" as the start of that day; null when neither fits.
     */
    public static Date string2Date(String str) {
        try {
            // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
            // parse(String) only needs a match at the start of the text, so trailing text after
            // the seconds is ignored.
            return new SimpleDateFormat(YYYYMMDDHHMMSS_FORMAT, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            try {
                // A date-only string fails the first pattern and lands here, giving midnight of
                // that day.
                return new SimpleDateFormat(YYYYMMDD_FORMAT, Locale.CHINA).parse(str);
            } catch (ParseException e2) {
                return null;
            }
        }
    }

    public static String date2String(Date date, String format) {
        // A null date gives an empty string instead of throwing.
        return date == null ? "" : new SimpleDateFormat(format, Locale.CHINA).format(date);
    }
}
