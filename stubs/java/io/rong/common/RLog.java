/* Stand-in for RongCloud IMLib 5.x io.rong.common.RLog (not served by any registry): only the members this app calls. */
package io.rong.common;

import android.util.Log;

public class RLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
