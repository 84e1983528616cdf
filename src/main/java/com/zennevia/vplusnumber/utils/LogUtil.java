/*
 * Passes error and debug messages unchanged to android.util.Log under the caller's tag.
 */
package com.zennevia.vplusnumber.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log.
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
