/* Stand-in for RongCloud RTCLib 5.x cn.rongcloud.rtc.plugin.player.IPlayerPrepareListener (not served by any registry): only the members the vendor files use. */
package cn.rongcloud.rtc.plugin.player;

public interface IPlayerPrepareListener {
    void onCompletion();

    void onError();
}
