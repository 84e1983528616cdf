/* Stand-in for RongCloud RTCLib 5.x (ijkplayer-style) cn.rongcloud.rtc.media.player.IMediaPlayer (not served by any registry): only the members the vendor files use. */
package cn.rongcloud.rtc.media.player;

public interface IMediaPlayer {
    /** Playback has begun. */
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    /** The source could not be opened or read. */
    int MEDIA_ERROR_IO = -1004;

    int getVideoWidth();

    int getVideoHeight();

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen);
    }
}
