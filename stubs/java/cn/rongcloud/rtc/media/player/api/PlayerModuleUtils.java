/* Stand-in for the RongCloud RTC player plugin's cn.rongcloud.rtc.media.player.api.PlayerModuleUtils (not in the tree, not served): only the members the vendor files call. */
package cn.rongcloud.rtc.media.player.api;

import cn.rongcloud.rtc.media.player.RCMediaPlayer;

public class PlayerModuleUtils {
    public enum PlayerLogLevel {
        LOG_DEBUG(3),
        LOG_ERROR(6);

        private final int code;

        PlayerLogLevel(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    private static volatile RCMediaPlayer player;
    private static volatile PlayerLogLevel level = PlayerLogLevel.LOG_ERROR;

    /** The player now in use (null when none). */
    public static void init(RCMediaPlayer mediaPlayer) {
        player = mediaPlayer;
    }

    public static PlayerLogLevel getPlayerLogLevel() {
        return level;
    }

    public static void setPlayerLogLevel(PlayerLogLevel logLevel) {
        level = logLevel;
    }

    /** Bytes per second as kilobytes per second (two decimals); -1 (no reading) stays -1. */
    public static float formatedSpeed(long bytesPerSecond) {
        if (bytesPerSecond < 0) {
            return -1;
        }
        return Math.round(bytesPerSecond / 1024f * 100) / 100f;
    }
}
