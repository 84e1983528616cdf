package com.zennevia.vplusnumber.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text to Unix time stamps.
 */
public class DateUtil {

    /**
     * Turns a "yyyy-MM-dd" date (local time zone, start of that day) into a Unix time stamp in
     * seconds, as text.
     */
    public static String dateToStamp(String s) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = format.parse(s);
        return String.valueOf(date.getTime() / 1000);
    }
}
