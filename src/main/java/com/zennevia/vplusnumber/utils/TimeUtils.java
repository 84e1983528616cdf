package com.zennevia.vplusnumber.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time differences between formatted time strings.
 */
public class TimeUtils {

    /** The pattern the card screen stores its open and close times with. */
    private static final String PATTERN = "yyyy年MM月dd日   HH:mm:ss";

    /**
     * Seconds from start to end, both in the "yyyy年MM月dd日   HH:mm:ss" form. Returns 0 when either
     * is missing or does not parse.
     */
    public static long calDateDifferent(String start, String end) {
        if (start == null || end == null) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.getDefault());
        try {
            Date startDate = format.parse(start);
            Date endDate = format.parse(end);
            return (endDate.getTime() - startDate.getTime()) / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
