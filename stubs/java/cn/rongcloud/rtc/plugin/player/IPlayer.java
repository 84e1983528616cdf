/* Stand-in for RongCloud RTCLib 5.x cn.rongcloud.rtc.plugin.player.IPlayer (not served by any registry): only the members the vendor files use. */
package cn.rongcloud.rtc.plugin.player;

import cn.rongcloud.rtc.api.stream.view.RCRTCBaseView;

public interface IPlayer {
    void prepare(String path, RCRTCBaseView videoView, int videoFps, int startOnPrepared, IPlayerPrepareListener prepareListener);

    void switchPlaybackAddress(String address, int videoFps, IPlayerPrepareListener prepareListener);

    void release();

    void start();

    void restore(String newPath, IPlayerPrepareListener prepareListener);

    void pause();

    void quitLooper();
}
