/*
 * Writes Android log messages under one fixed tag, with levels from F, sent as an error, up to V.
 * Each public method wraps the label in brackets and passes it to write. In release mode write
 * drops any message whose level is above mLogLevel. init sets release mode from the app's
 * debuggable flag, and until it is called every message is written.
 */
package cn.rongcloud.whiteboard.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.util.ArrayList;

public class WbLog {
    static final String TAG = "RCWBLog";
    public static final int NONE = 0;
    public static final int F = 1;
    public static final int E = 2;
    public static final int W = 3;
    public static final int I = 4;
    public static final int D = 5;
    public static final int V = 6;
    /**
     * Holds one display name per level, indexed by the level constants from NONE at 0 to V at 6.
     */
    private static ArrayList<String> levelArray = new ArrayList<>();

    /**
     * Nothing in this class assigns it after this line, so in release mode every level, all being
     * above 0, is filtered out.
     */
    private static int mLogLevel = NONE;
    private static boolean isSetLevel = false;
    private static boolean isSetFileMaxSize = false;
    private static boolean isSetZipMaxSize = false;
    private static boolean isReleaseMode = false;

    static {
        levelArray.add("None");
        levelArray.add("F");
        levelArray.add("E");
        levelArray.add("W");
        levelArray.add("I");
        levelArray.add("D");
        levelArray.add("V");
    }

    public static void init(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // A missing ApplicationInfo counts as release mode; a null context throws
        // NullPointerException.
        isReleaseMode = info == null || (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
    }

    public static int v(String label, String msg) {
        return write(V, TAG, "[ " + label + " ] " + msg);
    }

    public static int d(String label, String msg) {
        return write(D, TAG, "[ " + label + " ] " + msg);
    }

    public static int i(String label, String msg) {
        return write(I, TAG, "[ " + label + " ] " + msg);
    }

    public static int w(String label, String msg) {
        return write(W, TAG, "[ " + label + " ] " + msg);
    }

    public static int e(String label, String msg) {
        return write(E, TAG, "[ " + label + " ] " + msg);
    }

    public static int e(String label, String msg, Throwable t) {
        return write(E, TAG, "[ " + label + " ] " + msg, t);
    }

    public static int f(String label, String msg) {
        return write(F, TAG, "[ " + label + " ] " + msg);
    }

    private static int write(int level, String tag, String msg) {
        return write(level, tag, msg, null);
    }

    /**
     * Returns -1 when the message is filtered or the level is unknown, otherwise the Log call's
     * result; for example d("Net", "up") is logged at debug as "[RCWBLog][ Net ] up".
     */
    private static int write(int level, String tag, String msg, Throwable t) {
        if (WbLog.isReleaseMode && mLogLevel < level) {
            return -1;
        }
        int res = -1;
        switch (level) {
            case V:
                res = Log.v(TAG, "[" + tag + "]" + msg);
                break;
            case D:
                res = Log.d(TAG, "[" + tag + "]" + msg);
                break;
            case I:
                res = Log.i(TAG, "[" + tag + "]" + msg);
                break;
            case W:
                res = Log.w(TAG, "[" + tag + "]" + msg);
                break;
            case E:
                if (t == null) {
                    res = Log.e(TAG, "[" + tag + "]" + msg);
                } else {
                    res = Log.e(TAG, "[" + tag + "]" + msg, t);
                }
                break;
            // F has no Android level of its own, so it goes out through Log.e without a throwable.
            case F:
                res = Log.e(TAG, "[" + tag + "]" + msg);
                break;
            default:
                break;
        }
        return res;
    }
}
