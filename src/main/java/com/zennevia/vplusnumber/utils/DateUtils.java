package com.zennevia.vplusnumber.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting.
 */
public class DateUtils {

    /** Formats date with the SimpleDateFormat pattern, e.g. "yyyy-MM-dd". */
    public static String formatData(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
