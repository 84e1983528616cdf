/* Stand-in for RongCloud RTCLib 5.x cn.rongcloud.rtc.utils.ReportUtil (not served by any registry): only the members the vendor files call. */
package cn.rongcloud.rtc.utils;

import android.util.Log;

/**
 * Writes each report to the log under the tag "ReportUtil" as "TAG keys=values" (keys and values
 * both '|'-joined); errors at error level, status at info level.
 */
public class ReportUtil {
    public enum TAG {
        PLAYER_STATE,
        SOUND_EFFECT_INIT,
        SOUND_EFFECT_RELEASE,
        SOUND_EFFECT_PITCH,
        SOUND_EFFECT_TEMPO,
        SOUND_EFFECT_RATE
    }

    public static void libStatus(TAG tag, String keys, Object... values) {
        Log.i("ReportUtil", line(tag, keys, values));
    }

    public static void libError(TAG tag, String keys, Object... values) {
        Log.e("ReportUtil", line(tag, keys, values));
    }

    private static String line(TAG tag, String keys, Object... values) {
        StringBuilder b = new StringBuilder(tag.name()).append(' ').append(keys).append('=');
        for (int i = 0; values != null && i < values.length; i++) {
            b.append(i == 0 ? "" : "|").append(values[i]);
        }
        return b.toString();
    }
}
