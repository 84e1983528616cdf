/* Stand-in for the RongCloud RTC player plugin's cn.rongcloud.rtc.media.player.api.PlayerEventListener (not in the tree, not served): only the members the vendor files call. */
package cn.rongcloud.rtc.media.player.api;

import cn.rongcloud.rtc.media.player.IMediaPlayer;
import cn.rongcloud.rtc.plugin.player.IPlayer;
import cn.rongcloud.rtc.utils.ReportUtil;

/** Reports each player event (with whether start() was asked for) through ReportUtil. */
public class PlayerEventListener implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnVideoSizeChangedListener {
    private final IPlayer player;
    private volatile int startState;

    public PlayerEventListener(IPlayer player) {
        this.player = player;
    }

    /** 1 once the caller asked to start. */
    public void setStartState(int state) {
        this.startState = state;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        ReportUtil.libStatus(ReportUtil.TAG.PLAYER_STATE, "desc|startState", "onPrepared", startState);
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        ReportUtil.libError(ReportUtil.TAG.PLAYER_STATE, "desc|what|extra", "onError", what, extra);
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        ReportUtil.libStatus(ReportUtil.TAG.PLAYER_STATE, "desc|what|extra", "onInfo", what, extra);
        return true;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        ReportUtil.libStatus(ReportUtil.TAG.PLAYER_STATE, "desc|width|height", "onVideoSizeChanged", width, height);
    }
}
