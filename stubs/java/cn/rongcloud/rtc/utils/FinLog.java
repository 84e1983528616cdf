/* Stand-in for RongCloud RTCLib 5.x cn.rongcloud.rtc.utils.FinLog (not served by any registry): only the members the vendor files call. */
package cn.rongcloud.rtc.utils;

import android.util.Log;

public class FinLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
