package com.zennevia.vplusnumber.utils.library.utils;

import android.util.Log;

/**
 * Log helper of the address-picker library package.
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
