/* Stand-in for RongCloud IMLib 5.x io.rong.common.rlog.RLog (not served by any registry): only the members the vendor location kit calls. */
package io.rong.common.rlog;

import android.util.Log;

public class RLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
